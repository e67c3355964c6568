// Replacement for material-dialogs 0.9's MaterialDialog and its Builder (a_2), on androidx AlertDialog in the library's
// default light theme: title, content, custom view, text input, item list, background/text colours, two buttons with callbacks.
package f.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class g_2 extends AlertDialog implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    public final a_2 builder;
    public EditText input;

    public g_2(final a_2 builder) {
        super(builder.a, com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        this.builder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setCancelable(builder.z);
        if (builder.G != 0)
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.G));
        if (builder.o != null)
            setView(builder.o);
        if (builder.inputCallback != null) {
            input = new EditText(getContext());
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.M != 0)
                input.setInputType(builder.M);
            if (builder.contentColor != 0)
                input.setTextColor(builder.contentColor);
            setView(input);
        }
        if (builder.l != null) {
            ListView list = new ListView(getContext());
            list.setAdapter(new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_list_item_1, builder.l) {
                @Override
                public View getView(int position, View view, ViewGroup parent) {
                    TextView text = (TextView) super.getView(position, view, parent);
                    if (builder.contentColor != 0)
                        text.setTextColor(builder.contentColor);
                    return text;
                }
            });
            list.setOnItemClickListener(this);
            setView(list);
        }
        if (builder.positiveText != null)
            setButton(BUTTON_POSITIVE, builder.positiveText, this);
        if (builder.negativeText != null)
            setButton(BUTTON_NEGATIVE, builder.negativeText, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder.titleColor != 0)
            ((TextView) findViewById(androidx.appcompat.R.id.alertTitle)).setTextColor(builder.titleColor);
        if (builder.contentColor != 0)
            ((TextView) findViewById(android.R.id.message)).setTextColor(builder.contentColor);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            if (builder.inputCallback != null)
                builder.inputCallback.a(this, input.getText());
            if (builder.u != null)
                builder.u.a(this, b.POSITIVE);
        } else if (builder.v != null) {
            builder.v.a(this, b.NEGATIVE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog stays open after a pick, whereas material-dialogs dismisses it when
        // autoDismiss is on, as it is by default.
        builder.w.onSelection(this, view, position, builder.l.get(position));
    }

    // input callback
    public interface c {
        void a(g_2 dialog, CharSequence input);
    }

    // button callback
    public interface f_2 {
        void a(g_2 dialog, b action);
    }

    public interface ListCallback {
        void onSelection(g_2 dialog, View itemView, int position, CharSequence text);
    }

    public static class a_2 {
        public final Context a;
        public CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        public int titleColor, contentColor;
        public int G; // background colour
        public int M; // input type
        public boolean z = true; // cancelable
        public f_2 u, v; // positive, negative button
        public View o; // custom view
        public ArrayList<CharSequence> l; // items
        public ListCallback w;
        public c inputCallback;

        public a_2(Context context) {
            a = context;
        }

        public a_2 h(int title) {
            this.title = a.getText(title);
            return this;
        }

        public a_2 a(int content) {
            this.content = a.getText(content);
            return this;
        }

        public a_2 f(int positive) {
            positiveText = a.getText(positive);
            return this;
        }

        public a_2 e(int negative) {
            negativeText = a.getText(negative);
            return this;
        }

        public a_2 i(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public a_2 b(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public a_2 c(View view, boolean scrollable) {
            // The scrollable flag is ignored here, whereas material-dialogs wraps the custom view
            // in a ScrollView when it is true.
            o = view;
            return this;
        }

        public a_2 d(CharSequence hint, CharSequence prefill, boolean allowEmpty, c callback) {
            // allowEmpty is ignored, so the positive button stays enabled on empty input, whereas
            // material-dialogs disables it while the input is empty when allowEmpty is false.
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public g_2 g() {
            g_2 dialog = new g_2(this);
            dialog.show();
            return dialog;
        }
    }
}
