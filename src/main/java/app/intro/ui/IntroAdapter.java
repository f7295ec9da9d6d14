/*
 * Supplies a RecyclerView with intro pages built from introList, the list passed in by the
 * activity. Each page gets its image through CameraUtils.loadImage and its text from introText. A
 * submit area is shown only at position 9. The submit button's click goes through
 * IntroSubmitClickListener, which calls the adapter's IntroActionListener.onSubmit. The view
 * holder looks up its four child views once from the intro_item layout, and each bind after that
 * reuses them.
 */
package app.intro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.intro.IntroScreenActivity;

import app.camera.CameraUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {


    public final Context context;

    public final ArrayList<IntroScreenActivity.IntroScreen> introList;

    public final IntroActionListener listener;

    /**
     * Holds the child views of one inflated intro_item, so binding a recycled row needs no further
     * findViewById calls.
     */
    public final class IntroViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView submitButton;

        public final RelativeLayout submitLayout;

        public final TextView title;


        /**
         * Looks up the four views by id. The not-null checks throw at creation if the layout lacks
         * any of them. itemView is the same view as item, because super(item) stores it.
         */
        public IntroViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
            View findViewById = item.findViewById(R.id.image_intro);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image_intro)");
            this.image = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.intro_text);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.intro_text)");
            this.title = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvIntroSubmit);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvIntroSubmit)");
            this.submitButton = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.intro_submit_rl);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.intro_submit_rl)");
            this.submitLayout = (RelativeLayout) findViewById4;

        }
    }

    /**
     * All three arguments are checked for null and stored by reference. Later changes to the
     * caller's list are therefore seen by getItemCount and onBindViewHolder.
     */
    public IntroAdapter(Context mContext, ArrayList<IntroScreenActivity.IntroScreen> introList,IntroActionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(introList, "introList");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.context = mContext;
        this.introList = introList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // One page per list entry. An empty list shows no pages, so the submit area at position 9
        // never appears.
        return this.introList.size();
    }



    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        IntroViewHolder holder2 = holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");

        // The submit button is only shown on the last intro page
        RelativeLayout introSubmitLayout = holder2.submitLayout;
        // The check uses the fixed index 9, not introList.size() - 1. With ten pages that is the
        // last one.
        if (position == 9) {
            introSubmitLayout.setVisibility(View.VISIBLE);
        } else {
            // The GONE branch is needed because holders are recycled. A holder last bound at
            // position 9 would otherwise keep its visible submit area when reused for another
            // page.
            introSubmitLayout.setVisibility(View.GONE);
        }

        CameraUtils.loadImage(introList.get(position).imageIntro, holder2.image, context);

        holder2.title.setText(introList.get(position).introText);

        // A new listener is attached on every bind and replaces the one from the holder's previous
        // position.
        holder2.submitButton.setOnClickListener(new IntroSubmitClickListener(this));
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.intro_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new IntroViewHolder(view);
    }
}
