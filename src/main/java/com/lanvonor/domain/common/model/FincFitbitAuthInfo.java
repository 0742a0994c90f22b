/*
 * Holds Fitbit token validity and the granted scope names, and answers whether the app's scope
 * keys are covered. getFilteredScopes maps the Fitbit names weight, sleep and activity to weights,
 * sleeps and steps, drops any other name, and caches the result in filteredScopes. hasScope and
 * hasAllScopes both compare against that mapped list.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FincFitbitAuthInfo implements Serializable {

    @SerializedName("valid_token")
    public final boolean validToken;

    @SerializedName("scopes")
    public final ArrayList<String> scopes;

    /**
     * Cache for getFilteredScopes, null until first use. It is public and not final, so any value
     * assigned to it is returned instead of the mapping.
     */
    public List<String> filteredScopes;

    public FincFitbitAuthInfo(boolean validToken, ArrayList<String> scopes) {
        this.validToken = validToken;
        this.scopes = scopes;
    }

    /**
     * Unlike hasScope, this does not look at validToken.
     */
    public boolean hasAllScopes() {
        return getFilteredScopes().containsAll(Arrays.asList(new String[]{"sleeps", "steps", "weights"}));
    }

    /**
     * Returns false at once for an invalid token. Otherwise each key must be weights, sleeps or
     * steps, or IllegalArgumentException is thrown, and every key must appear in the mapped
     * scopes. Example: with scopes [weight, activity], keys {steps} give true and keys {sleeps}
     * give false.
     */
    public boolean hasScope(String[] scopeKeys) {
        if (!validToken) {
            return false;
        }

        for (String key : scopeKeys) {
            validate(key);
        }
        return getFilteredScopes().containsAll(Arrays.asList(scopeKeys));
    }

    // Maps Fitbit scope names to the app's scope keys; computed once and cached
    public List<String> getFilteredScopes() {
        if (filteredScopes != null) {
            return filteredScopes;
        }
        filteredScopes = new ArrayList<>();

        // A null scopes list throws NullPointerException here. A repeated Fitbit name adds a
        // repeated entry, which containsAll ignores.
        for (String s : scopes) {
            switch (s) {
                case "weight":
                    filteredScopes.add("weights");
                    break;
                case "sleep":
                    filteredScopes.add("sleeps");
                    break;
                case "activity":
                    filteredScopes.add("steps");
                    break;
            }
        }
        return filteredScopes;
    }

    private void validate(String key) {
        if (!Arrays.asList(new String[]{"weights", "sleeps", "steps"}).contains(key)) {
            throw new IllegalArgumentException("given key is invalid: " + key);
        }
    }

    /**
     * Builds a new array on each call, so callers may change it; its keys are the ones validate
     * accepts.
     */
    public static String[] allScopesKeys() {
        return new String[]{ "weights","sleeps","steps"};
    }

}
