/*
 * Holds the body of an account registration request as a Gson-mapped object. It carries a nested
 * user with email and password, plus a code, an invitation code and a list of answer maps. The
 * constructor sets only the user, so the other three fields stay null until their setters are
 * called.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FincRegisterAccount {

    @SerializedName("user")
    private FincNewUserInfo user;

    @SerializedName("code")
    private String code;

    @SerializedName("invitation_code")
    private String invitationCode;

    /**
     * Each map becomes one JSON object in the answers array, with its keys used as given and
     * values of any type.
     */
    @SerializedName("answers")
    private
    ArrayList<HashMap<String, Object>> answers;

    public FincRegisterAccount(FincNewUserInfo user) {
        this.user = user;
    }

    public ArrayList<HashMap<String, Object>> getAnswers() {
        return answers;
    }

    public String getCode() {
        return code;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public FincNewUserInfo getUser() {
        return user;
    }

    public void setAnswers(ArrayList<HashMap<String, Object>> answers) {
        this.answers = answers;
    }

    /**
     * Sets the code field, which is written under the JSON key code.
     */
    public void setCodes(String code) {
        this.code = code;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * Credentials for the new user, fixed at construction and written under the keys email and
     * password.
     */
    public static class FincNewUserInfo {

        @SerializedName("email")
        public final String emailAddress;

        @SerializedName("password")
        public final String password;

        public FincNewUserInfo(String emailAddress, String password) {
            this.emailAddress = emailAddress;
            this.password = password;
        }
    }
}
