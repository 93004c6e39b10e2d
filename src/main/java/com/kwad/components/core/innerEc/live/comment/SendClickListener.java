/*
 * Click handler for the comment send button: it reads the input text and, if it is non-empty,
 * sends it with the panel's target through the presenter, then dismisses and resets the input.
 */
package com.kwad.components.core.innerEc.live.comment;

import android.text.TextUtils;
import android.view.View;

import com.kwad.sdk.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SendClickListener implements View.OnClickListener {

    public final CommentInput panel;

    public SendClickListener(CommentInput commentInput) {
        panel = commentInput;
    }

    @Override
    public final void onClick(View view) {
        String text = CommentInput.getEditText(panel).getText().toString();
        // Empty text shows a toast and returns without sending, but the click is still tracked on
        // this path.
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showToast(CommentInput.getContext(panel), "说点什么吧~", 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CommentInput.getPresenter(panel).send(text, CommentInput.getTarget(panel));
        panel.dismiss();
        // Clearing happens only after send, which has already received the text as its own string.
        CommentInput.getEditText(panel).setText("");
        CommentInput.getHintView(panel).setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
