// Stand-in for the LINE SDK, which no registry here serves: the OpenID token of a signed-in user.
package com.linecorp.linesdk;

public class LineIdToken {
    private final String subject;
    private final String name;
    private final String email;
    private final String picture;

    public LineIdToken(String subject, String name, String email, String picture) {
        this.subject = subject;
        this.name = name;
        this.email = email;
        this.picture = picture;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }
}
