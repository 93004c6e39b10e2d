// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.comment.CommentInput: the comment input dialog: its text field, hint and sender.
package com.kwad.components.core.innerEc.live.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommentInput extends Dialog {
    private final EditText editText;
    private final TextView hintView;
    private final Sender presenter;
    private final String target;

    public CommentInput(Context context, Sender presenter, String target) {
        super(context);
        this.presenter = presenter;
        this.target = target;
        LinearLayout layout = new LinearLayout(context);
        editText = new EditText(context);
        hintView = new TextView(context);
        layout.addView(hintView);
        layout.addView(editText);
        setContentView(layout);
    }

    public static EditText getEditText(CommentInput input) {
        return input.editText;
    }

    public static Context getContext(CommentInput input) {
        return input.getContext();
    }

    public static Sender getPresenter(CommentInput input) {
        return input.presenter;
    }

    public static String getTarget(CommentInput input) {
        return input.target;
    }

    public static View getHintView(CommentInput input) {
        return input.hintView;
    }

    public interface Sender {
        void send(String text, String target);
    }
}
