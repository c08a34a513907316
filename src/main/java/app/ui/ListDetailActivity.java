/*
 * Shows a list of rows, each pairing a left and a right text taken from string arrays. Which pair
 * of arrays is used depends on whether the launching intent carried a non-empty "sender" extra.
 * Each row is tagged with an ItemState holding its index and has its own ToggleClickListener. The
 * activity passes itself as the listener to setBackButton and setRightText, and its onClick either
 * finishes or opens FeedbackActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import app.feedback.FeedbackActivity;

import org.cyvolor.ItemState;
import org.cyvolor.ToggleClickListener;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;

public class ListDetailActivity extends UpgradeBaseActivity implements View.OnClickListener{
    public View[] itemViews;
    private String sender;

    // "sender" extra passed in with the launching intent
    public static String getSender(ListDetailActivity activity) {
        return activity.sender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        setHostActivity(ListDetailActivity.this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        // sender must be read before the arrays are chosen; a null or empty value selects arrays e
        // and d, and any other value selects c and a.
        sender = getIntent().getStringExtra("sender");
        View titlebar = findViewById(R.id.cj);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlebar.getLayoutParams();
        // Pushes the title bar down by the status bar height.
        layoutParams.topMargin = Utils.getStatusBarHeight();
        titlebar.setLayoutParams(layoutParams);
        setBackButton(R.drawable.eq, this);
        setTitle(getResources().getString(R.string.cd));
        setRightText(getResources().getString(R.string.ci), this);
        LinearLayout list = findViewById(R.id.dp);
        String[] leftTexts;
        if(TextUtils.isEmpty(sender)){
            leftTexts = getResources().getStringArray(R.array.e);
        }else {
            leftTexts = getResources().getStringArray(R.array.c);
        }

        // The right array needs at least as many entries as the left one, because it is read at
        // every left index.
        String[] rightTexts = TextUtils.isEmpty(sender) ? getResources().getStringArray(R.array.d) : getResources().getStringArray(R.array.a);
        // itemViews is sized from the left array, so each entry's index matches its row position
        // and its ItemState index.
        itemViews = new View[leftTexts.length];
        for(int i = 0;i<leftTexts.length;i++){
            View view = LayoutInflater.from(this).inflate(R.layout.b1, null);
            TextView noteTxt = view.findViewById(R.id.gb);
            TextView noteDetailTxt = view.findViewById(R.id.gd);
            noteTxt.setText(leftTexts[i]);
            noteDetailTxt.setText(rightTexts[i]);
            itemViews[i] = view;

            // Each row's tag is built with its own index i and an initial value of false.
            view.setTag(new ItemState(this, i, false));
            list.addView(view);
            view.setOnClickListener(new ToggleClickListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // Rows use their own ToggleClickListener, so only the two listed ids are handled here; any
        // other id does nothing.
        switch (view.getId()){
            case R.id.hv:
                finish();
                break;
            case R.id.hz:
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
