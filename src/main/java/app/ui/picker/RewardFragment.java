/*
 * Reward screen that shows the user's monthly and total points, a top-10, top-100 or top-1000 rank
 * banner, and a three-entry expandable FAQ. The constructor sets up lazy Kodein delegates for the
 * container and a view model factory, and createViewModel reads the factory to get the
 * fragment-scoped FaqViewModel. onViewCreated wires the back icon to BackPressListener, reads
 * UserInformation from the x-user-data argument, and sets the point and rank views. On first
 * creation it also fills faqList from string resources and passes it to the view model and its
 * adapter. The binding may be null, so each view access is guarded.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.model.UserInformation;

import app.core.base.adapter.BindingAdapter;
import app.core.factory.ViewModelFactory;
import app.databinding.ExpandableCardBindingBase;
import app.databinding.ListBaseBinding;
import app.ralvatra.ui.BaseProgramFragment;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * KodeinAware requires getKodein, getKodeinContext and getKodeinTrigger, all implemented below.
 */
public final class RewardFragment extends BaseProgramFragment<ListBaseBinding, FaqViewModel> implements KodeinAware {
    /**
     * Null until onViewCreated finds the x-user-data argument; without it the points and rank
     * views are left as the layout sets them.
     */
    public UserInformation userInfo;

    /**
     * Property references passed to provideDelegate in the constructor: index 0 for the factory
     * delegate, index 1 for the Kodein delegate, so the array order must match those indexes.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
        new PropertyReference1Impl(RewardFragment.class, "factory",
                "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0),
        new PropertyReference1Impl(RewardFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)
    };


    /**
     * Both delegates are lazy, so nothing is resolved here. The factory is first looked up when
     * createViewModel reads factoryDelegate, and the Kodein container when getKodein is first
     * called.
     */
    public RewardFragment() {
        // The empty anonymous subclass keeps the RalvaTraViewModelFactory type argument available
        // at runtime. A plain instance would lose it to erasure.
        TypeReference<ViewModelFactory> typeReference = new TypeReference<ViewModelFactory>() {
        };
        KProperty<Object>[] delegates = propertyDelegates;
        // Instance with a null tag asks for the unnamed ViewModelFactory binding, resolved through
        // this fragment's getKodein.
        this.factoryDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(typeReference), null).provideDelegate(this, delegates[0]);
        // closestKodein looks the container up from the fragment's hosting context when first
        // read.
        this.kodeinDelegate = ClosestXKt.closestKodein().provideDelegate(this, delegates[1]);
        // The list lives on the fragment instance. If the view is recreated on the same instance,
        // the size check in onViewCreated sees the old entries and adds none.
        this.faqList = new ArrayList<>();
    }

    public final Lazy factoryDelegate;
    public final Lazy kodeinDelegate;

    public final ArrayList<FaqModel> faqList;

    /**
     * Immutable FAQ entry with value equality on both strings; the constructor rejects null
     * values, which lets hashCode dereference both without checks.
     */
    public static final class FaqModel {
        public final String heading;
        public final String description;

        public FaqModel(String heading, String description) {
            Intrinsics.checkNotNullParameter(heading, "heading");
            Intrinsics.checkNotNullParameter(description, "description");
            this.heading = heading;
            this.description = description;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FaqModel)) {
                return false;
            } else {
                FaqModel otherModel = (FaqModel) other;
                if (!Intrinsics.areEqual(this.heading, otherModel.heading)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, otherModel.description)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Equal heading and description give equal hashes, as equals requires; the heading's
            // hash is multiplied by 31 before the description's is added.
            return ((this.heading.hashCode() * 31) + this.description.hashCode());
        }

        @Override
        public String toString() {
            return "FaqModel(heading=" + this.heading + ", description=" + this.description + ')';
        }

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // A null trigger leaves Kodein to retrieve bindings on first access.
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_reward_screen;
    }

    /**
     * Returning false here and in isTitleVisible turns off the base fragment's back and title
     * flags; the layout's own back icon is wired in onViewCreated.
     */
    @Override
    public Boolean isBackEnabled() {
        return false;
    }

    @Override
    public Boolean isTitleVisible() {
        return false;
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        return null;
    }

    @Override
    public FaqViewModel createViewModel() {
        // Reading factoryDelegate triggers the Kodein lookup on first use, so a missing binding
        // fails here.
        ViewModelProvider.Factory viewModelFactory = (ViewModelFactory) factoryDelegate.getValue();
        // ViewModelProvider keeps one FaqViewModel per fragment store, so repeated calls, such as
        // the one in onViewCreated, return the same instance while the store lives.
        FaqViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(FaqViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ardViewModel::class.java)");
        return (FaqViewModel) viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onViewCreated(View view0, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view0, "view");
        // super runs before this.binding is read; binding is still treated as possibly null
        // throughout.
        super.onViewCreated(view0, bundle);
        ListBaseBinding screenBinding = this.binding;
        if (screenBinding != null) {
            ImageView imageView0 = screenBinding.backIcon;
            if (imageView0 != null) {
                imageView0.setOnClickListener(new BackPressListener(this));
            }
        }

        Bundle bundle0 = this.getArguments();
        LinearLayout rankLayout = null;
        // The argument is fetched twice, once to test for presence and once to cast; any other
        // Serializable under this key fails the cast with ClassCastException.
        if ((bundle0 != null ? bundle0.getSerializable("x-user-data") : null) != null) {
            Bundle bundle1 = this.getArguments();
            Serializable bundleSerializable = bundle1 != null ? bundle1.getSerializable("x-user-data") : null;
            Intrinsics.checkNotNull(bundleSerializable);
            this.userInfo = (UserInformation) bundleSerializable;
        }

        // Banner rule: a total of exactly "0.0" hides it. Otherwise a position up to 10 shows 10,
        // up to 100 shows 100, up to 1000 shows 1000, and above 1000 hides it. Example: position
        // 57 fails the first test, passes the second, and shows 100 with the top-100 message.
        UserInformation userInformation0 = this.userInfo;
        if (userInformation0 != null) {
            TextView textView0 = null;
            screenBinding = this.binding;
            if (screenBinding != null) {
                textView0 = screenBinding.titleText;
            }

            if (textView0 != null) {
                // titleText gets the current month's points and footerText the total points.
                textView0.setText(userInformation0 != null ? userInformation0.getCurrent_month_points() : null);
            }

            TextView textView1 = null;
            screenBinding = this.binding;
            if (screenBinding != null) {
                textView1 = screenBinding.footerText;
            }

            if (textView1 != null) {
                textView1.setText(userInformation0 != null ? userInformation0.getTotal_points() : null);
            }

            UserInformation currentInfo = this.userInfo;
            // Only a total equal to the string "0.0" takes the hiding branch; any other text,
            // including null, goes on to the position checks.
            if (!Intrinsics.areEqual(currentInfo != null ? currentInfo.getTotal_points() : null, "0.0")) {
                currentInfo = this.userInfo;
                Integer userPosition1 = currentInfo != null ? currentInfo.getPosition() : null;
                // checkNotNull throws a NullPointerException if position is null, so a user past
                // the points check must carry a position.
                Intrinsics.checkNotNull(userPosition1);
                if (userPosition1 <= 10) {
                    TextView textView2 = null;
                    screenBinding = this.binding;
                    if (screenBinding != null) {
                        textView2 = screenBinding.tvTopRank;
                    }

                    if (textView2 != null) {
                        textView2.setText("10");
                    }

                    textView2 = null;
                    screenBinding = this.binding;
                    if (screenBinding != null) {
                        textView2 = screenBinding.tvTopRankMessage;
                    }

                    if (textView2 != null) {
                        textView2.setText(getString(R.string.you_are_in_top_10));
                    }

                    screenBinding = this.binding;
                    if (screenBinding != null) {
                        rankLayout = screenBinding.layoutTopRank;
                    }

                    if (rankLayout != null) {
                        // Visibility 0 is View.VISIBLE; the same value is used in each showing
                        // branch.
                        rankLayout.setVisibility(0);
                    }
                } else {
                    currentInfo = this.userInfo;
                    Integer userPosition2 = currentInfo != null ? currentInfo.getPosition() : null;
                    Intrinsics.checkNotNull(userPosition2);
                    if (userPosition2 <= 100) {
                        TextView textView3 = null;
                        screenBinding = this.binding;
                        if (screenBinding != null) {
                            textView3 = screenBinding.tvTopRank;
                        }

                        if (textView3 != null) {
                            textView3.setText("100");
                        }

                        textView3 = null;
                        screenBinding = this.binding;
                        if (screenBinding != null) {
                            textView3 = screenBinding.tvTopRankMessage;
                        }

                        if (textView3 != null) {
                            textView3.setText(getString(R.string.you_are_in_top_100));
                        }

                        screenBinding = this.binding;
                        if (screenBinding != null) {
                            rankLayout = screenBinding.layoutTopRank;
                        }

                        if (rankLayout != null) {
                            rankLayout.setVisibility(0);
                        }
                    } else {
                        currentInfo = this.userInfo;
                        Integer userPosition3 = currentInfo != null ? currentInfo.getPosition() : null;
                        Intrinsics.checkNotNull(userPosition3);
                        // Testing above 1000 first leaves positions 101 through 1000 for the else
                        // branch, which shows the top-1000 text.
                        if (userPosition3 > 1000) {
                            screenBinding = this.binding;
                            if (screenBinding != null) {
                                rankLayout = screenBinding.layoutTopRank;
                            }

                            if (rankLayout != null) {
                                // Visibility 8 is View.GONE, so the banner takes no layout space.
                                rankLayout.setVisibility(8);
                            }
                        } else {
                            TextView textView4 = null;
                            screenBinding = this.binding;
                            if (screenBinding != null) {
                                textView4 = screenBinding.tvTopRank;
                            }

                            if (textView4 != null) {
                                textView4.setText("1000");
                            }

                            textView4 = null;
                            screenBinding = this.binding;
                            if (screenBinding != null) {
                                textView4 = screenBinding.tvTopRankMessage;
                            }

                            if (textView4 != null) {
                                textView4.setText(getString(R.string.you_are_in_top_1000));
                            }

                            screenBinding = this.binding;
                            if (screenBinding != null) {
                                rankLayout = screenBinding.layoutTopRank;
                            }

                            if (rankLayout != null) {
                                rankLayout.setVisibility(0);
                            }
                        }
                    }
                }
            } else {
                // A zero total hides the banner without reading position, so position may be null
                // here.
                screenBinding = this.binding;
                if (screenBinding != null) {
                    rankLayout = screenBinding.layoutTopRank;
                }

                if (rankLayout != null) {
                    rankLayout.setVisibility(8);
                }
            }
        }

        // Runs only while faqList is empty, so entries are added once per fragment instance and
        // the adapter is updated only on that pass.
        if (this.faqList.size() == 0) {
            ArrayList<FaqModel> list = this.faqList;
            String heading = this.getString(R.string.what_are_positive_impact_point);
            Intrinsics.checkNotNullExpressionValue(heading, "getString(R.string.what_are_positive_impact_point)");
            String description = this.getString(R.string.when_you_share_the_app_with);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.when_you_share_the_app_with)");
            list.add(new FaqModel(heading, description));
            list = this.faqList;
            heading = this.getString(R.string.what_are_positive_impact_prizes);
            Intrinsics.checkNotNullExpressionValue(heading, "getString(R.string.what_\u2026_positive_impact_prizes )");
            description = this.getString(R.string.you_will_recieve_message_in_app_if_you_won);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.you_w\u2026essage_in_app_if_you_won)");
            list.add(new FaqModel(heading, description));
            list = this.faqList;
            heading = this.getString(R.string.how_are_points_calculated);
            Intrinsics.checkNotNullExpressionValue(heading, "getString(R.string.how_are_points_calculated)");
            description = this.getString(R.string.each_time_friend_completes_mind_reset_session);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.each_\u2026letes_mind_reset_session)");
            list.add(new FaqModel(heading, description));
            // createViewModel returns the fragment-scoped instance, so the list goes to the same
            // model other callers receive.
            FaqViewModel vm = this.createViewModel();
            ArrayList<FaqModel> mFaqList = this.faqList;
            Intrinsics.checkNotNullParameter(mFaqList, "mFaqList");
            // The model gets this list object itself, so later changes to faqList are seen through
            // vm.faqList.
            vm.faqList = mFaqList;
            BindingAdapter<FaqModel, ExpandableCardBindingBase> faqAdapter = vm.adapter;
            // With a null adapter only vm.faqList is set and setItems is skipped.
            if (faqAdapter != null) {
                faqAdapter.setItems(mFaqList);
            }
        }
    }

    @Override
    public Kodein getKodein() {
        // The first call resolves the lazy closestKodein delegate; later calls return the same
        // container.
        return (Kodein) this.kodeinDelegate.getValue();
    }
}
