/*
 * Dialog button listener that forwards a press of the unbind confirm button to
 * PersonalInfoActivity.unbindWechatAccount, holding the activity it was built with.
 */
package com.braveren.ielts.ui.mine;

import android.content.DialogInterface;

public class UnbindConfirmListener implements DialogInterface.OnClickListener {
    private final PersonalInfoActivity personalInfoActivity;

    public UnbindConfirmListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        personalInfoActivity.unbindWechatAccount();
    }
}
