/*
 * Unchecked exception for a failed guide build; getMessage prefixes the stored reason with a fixed
 * failure text.
 */
package com.braveren.ielts.view.guide.guideview;

public class BuildException extends RuntimeException {

    private static final long serialVersionUID = 6208777692136933357L;

    public final String reason;

    public BuildException(String reason) {
        this.reason = reason;
    }

    @Override
    public String getMessage() {
        return "Build GuideFragment failed: " + reason;
    }

}
