/*
 * Binds a list that mixes user entries and ad entries, using one of two row layouts chosen by each
 * item's info type. reloadData pulls the rows from the presenter's current result. Taps on follow,
 * greet, the row body and show-all all come back to this adapter's single click handler, which
 * tells them apart by view id and reads its target from the view tag. Most taps are then passed on
 * to the same presenter. The base adapter's refresh and load-more hooks are forwarded to the
 * presenter too.
 */
package com.app.yuanfen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.ViewHelper;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.resources2.AppResources;
import com.app.ui.BaseListAdapter;
import com.app.util.ScreenUtil;
import com.app.widget.CircleImageView;

public class YuanfenAdapter extends BaseListAdapter<UserSimpleB> implements View.OnClickListener {

    private YuanfenPresenter presenter = null;
    private ImageLoader2 imageLoader = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Treats an Html img source as a numeric drawable resource id, so a source that is not an
     * integer makes parseInt throw NumberFormatException. The bounds are set to the drawable's
     * intrinsic size because Html cannot lay out an image whose bounds are unset.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            int rId = Integer.parseInt(source);
            drawable = context.getResources().getDrawable(rId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * One loader serves both ad images and avatars, with the default avatar as its placeholder,
     * and it is tied to the list whose scrolling it follows.
     */
    public YuanfenAdapter(Context ctx, YuanfenPresenter presenter, ListView listView) {
        super(listView);
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        imageLoader = new ImageLoader2(AppResources.DrawableRes.avatar_default);
        imageLoader.setListView(listView);
        this.presenter = presenter;
    }

    /**
     * Reads the presenter's stored result, so it must be called only after a successful load;
     * getUsers returns null before one. A non-empty list goes to setData with twice the page size,
     * so 20 per page passes 40. An empty list clears the rows and redraws at once.
     */
    public void reloadData() {
        if (presenter.getUsers().getList().size() > 0) {
            setData(presenter.getUsers().getList(), presenter.getUsers().getPer_page() * 2);
        } else {
            clearData();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches a user row's child views. It is kept as the tag of the row's touch layout, so a
     * recycled row can find it again.
     */
    private class ViewHolder {
        CircleImageView avatar;
        TextView usernameText;
        TextView ageText;
        TextView distanceText;
        LinearLayout greetLayout;
        LinearLayout followLayout;
        LinearLayout greetFollowLayout;
        View monologueFrame;
        TextView monologueText;
        TextView showAllText;
        TextView expectText;
        View touchLayout;
    }


    @Override
    public int getViewTypeCount() {
        // Two types stop the list from handing an ad row to the user-row binder, or the reverse.
        // Type 0 is an ad and type 1 is a user.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        UserSimpleB simpleB = getDataItem(position);
        return simpleB.infoType == UserSimpleB.SearchInfoType.ADV ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserSimpleB simpleB = getDataItem(position);
        // Uses the same infoType test as getItemViewType, so a recycled convertView arrives with
        // the layout that its branch expects.
        return simpleB.infoType == UserSimpleB.SearchInfoType.ADV ? getAdvView(position, convertView, parent) : getYuanfenView(position, convertView, parent);
    }

    /**
     * Ad rows keep no holder, so the image view is looked up on every bind.
     */
    private View getAdvView(int position, View convertView, ViewGroup parent) {
        final UserSimpleB simpleB = getDataItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.LayoutRes.yf_item_adv, parent, false);
        }
        ImageView iv_ad = (ImageView) ViewHelper.findView(convertView, AppResources.IdRes.img_ad);

        // The background is set before loading, so a recycled row does not keep showing the
        // previous ad while the new URL loads.
        iv_ad.setImageResource(AppResources.DrawableRes.item_adv_bg);
        // With no image URL the ad has no click listener; a recycled row's old one is dropped.
        if (!TextUtils.isEmpty(simpleB.getImage_url())) {
            imageLoader.loadImage(simpleB.getImage_url(), iv_ad);
            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    presenter.handleAdClick(simpleB);
                }
            });
        } else {
            iv_ad.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * A new row gets a holder built from its children and wired to this adapter's click handler. A
     * recycled row gets its holder back from the touch layout's tag. Every field is reset on each
     * bind, because the row may still show another user's data.
     */
    public synchronized View getYuanfenView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.LayoutRes.yuanfen_item, parent, false);
            holder = new ViewHolder();
            holder.ageText = ((TextView)convertView.findViewById(AppResources.IdRes.txt_age));
            holder.usernameText = (TextView)convertView.findViewById(AppResources.IdRes.txt_username);
            holder.avatar = ((CircleImageView)convertView.findViewById(AppResources.IdRes.img_yuanfen_avatar));
            holder.monologueFrame = convertView.findViewById(AppResources.IdRes.frame_molog);
            holder.monologueText = (TextView)convertView.findViewById(AppResources.IdRes.txt_molog_just2);
            holder.expectText = (TextView)convertView.findViewById(AppResources.IdRes.txt_expect);
            holder.showAllText = (TextView)convertView.findViewById(AppResources.IdRes.txt_alltext);
            holder.distanceText = (TextView)convertView.findViewById(AppResources.IdRes.txt_distance);
            holder.greetLayout = (LinearLayout)convertView.findViewById(AppResources.IdRes.layout_greet);
            holder.followLayout = (LinearLayout)convertView.findViewById(AppResources.IdRes.layout_follow);
            holder.greetFollowLayout = (LinearLayout)convertView.findViewById(AppResources.IdRes.layout_greet_follow);
            holder.touchLayout = convertView.findViewById(AppResources.IdRes.layout_yuanfen_item_touch);
            // The touch layout carries the holder so a body tap can reach the greet layout's uid
            // tag. The show-all text carries the monologue view it expands.
            holder.touchLayout.setOnClickListener(this);
            holder.touchLayout.setTag(holder);
            holder.showAllText.setOnClickListener(this);
            holder.showAllText.setTag(holder.monologueText);
        } else {
            View parentView = convertView.findViewById(AppResources.IdRes.layout_yuanfen_item_touch);
            holder = (ViewHolder)parentView.getTag();
        }

        holder.avatar.setAspectRatio(1, 1);
        UserSimpleB user = getDataItem(position);
        holder.usernameText.setText(user.getNickname());
        // The line cap is lifted and show-all is shown before the new text is set, so the posted
        // runnable measures the full line count. A row left at two lines by an earlier bind would
        // otherwise never report more than two.
        holder.monologueText.setMaxLines(Integer.MAX_VALUE);
        holder.showAllText.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(user.getMonologue())){
            holder.monologueText.setText(user.getMonologue());
        }
        else{
            holder.monologueText.setText("");
        }
        // Posted rather than run now, because getLineCount only has a value once the text view has
        // been laid out.
        holder.monologueText.post(new ExpandTextRunnable(holder.monologueText,holder.showAllText,holder.monologueFrame));
        holder.avatar.setImageResource(AppResources.DrawableRes.avatar_default);
        // The avatar is forced square at full screen width by setting both its max height and its
        // layout height to the width. A 1080 px wide screen gives a 1080 × 1080 avatar.
        final int width = ScreenUtil.getScreenWidth(context);
        holder.avatar.setMaxHeight(width);
        ViewGroup.LayoutParams layoutParams = holder.avatar.getLayoutParams();
        layoutParams.height = width;
        holder.avatar.setLayoutParams(layoutParams);
        holder.avatar.requestLayout();
        // Uses the large avatar and falls back to the small one when the large URL is empty.
        if(!TextUtils.isEmpty(user.getBig_avatar())){
            imageLoader.displayImage(user.getBig_avatar(), holder.avatar);
        }
        else{
            imageLoader.displayImage(user.getSmall_avatar(), holder.avatar);
        }
        // Each part is left out when its value turns into an empty string or "null"; appending ""
        // turns a null reference into "null". Age 25, height 170, and a null income and
        // constellation give "25岁 · 170cm".
        String age=(!TextUtils.isEmpty(user.getAge()+"") && !((user.getAge()+"").equals("null")))? (user.getAge()+"")+"岁" : "";
        String height=(!TextUtils.isEmpty(user.getHeight()+"") && !((user.getHeight()+"").equals("null"))) ? " · "+
                ( user.getHeight()+"")+"cm" : "";
        String annualIncome=(!TextUtils.isEmpty(user.getAnnual_income()+"") && !((user.getAnnual_income()+"").equals("null"))) ? " · "+
                ( user.getAnnual_income())+"" : "";
        String constellations=(!TextUtils.isEmpty(user.getConstellation()+"") && !((user.getConstellation()+"").equals("null"))) ? " · "+
                ( user.getConstellation())+"" : "";
        holder.ageText.setText(age+height+annualIncome+constellations);
        if(!TextUtils.isEmpty(user.getProvince())){
            holder.distanceText.setVisibility(View.VISIBLE);
            holder.distanceText.setText(user.getProvince());
        }
        else{
            // INVISIBLE rather than GONE keeps the row's space for the missing province; the
            // dating goal below does the same.
            holder.distanceText.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(user.getDating_goal())){
            holder.expectText.setVisibility(View.VISIBLE);
            holder.expectText.setText(user.getDating_goal());
        }
        else{
            holder.expectText.setVisibility(View.INVISIBLE);
        }
        //显示打招呼按钮还是已经打过招呼按钮
        setGreetState(presenter.isGreeted(user.getUid()), holder.greetLayout);
        //显示加关注按钮还是已经关注按钮
        setFollowState(user.isFollowed(), holder.followLayout);
        // These tags are what the click handler reads, and they are reset on each bind: the greet
        // layout holds the uid and the follow layout holds the whole user object.
        holder.greetLayout.setTag(user.getUid());
        holder.followLayout.setTag(user);
        holder.avatar.setTag(position);
        return convertView;
    }

    /**
     * Handles taps from every user row. The view id picks the action and the tag, set during
     * binding, supplies its target.
     */
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.layout_follow) {
            UserSimpleB us = (UserSimpleB)v.getTag();
            presenter.followUser(us.getUid(), us);
            // The button switches to followed at once, before the request returns. The presenter
            // marks the user object followed only on success.
            setFollowState(true, (LinearLayout)v);
        } else if (v.getId() == AppResources.IdRes.layout_greet) {
            String uid = v.getTag().toString();
            // Hands the tapped view to the presenter, which keeps it under the uid until the greet
            // result arrives.
            presenter.greetUser(uid, v);
            setGreetState(true, (LinearLayout)v);
        } else if (v.getId() == AppResources.IdRes.layout_yuanfen_item_touch) {
            ViewHolder holder = (ViewHolder)v.getTag();
            // The uid comes from the greet layout's tag, so the profile opened is the user the row
            // currently shows.
            String uid = holder.greetLayout.getTag().toString();
            presenter.openProfile(uid);
        } else if (v.getId() == AppResources.IdRes.txt_alltext) {
            ((TextView)v.getTag()).setMaxLines(Integer.MAX_VALUE);
            // Removes the link after expanding; the next bind makes it visible again before
            // measuring.
            v.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * Child 0 must be an ImageView and child 1 a TextView, or the casts throw. Registering the
     * listener here is what wires the greet button the first time a row is bound.
     */
    public void setGreetState(boolean isGreet, LinearLayout layout) {
        ImageView img = (ImageView)layout.getChildAt(0);
        TextView text = (TextView)layout.getChildAt(1);
        if (isGreet) {
            text.setText(AppResources.StringRes.yuanfen_greeted);
            text.setTextColor(context.getResources().getColor(AppResources.ColorRes.txt_press_color));
            img.setImageResource(AppResources.DrawableRes.yuanfen_greet_checked);
        } else {
            text.setText(AppResources.StringRes.yuanfen_greet);
            text.setTextColor(context.getResources().getColor(AppResources.ColorRes.txt_normal_color));
            img.setImageResource(AppResources.DrawableRes.yuanfen_greet_unchecked);
        }
        layout.setOnClickListener(this);
    }

    /**
     * Keeps the same child layout contract as setGreetState, and wires the follow button in the
     * same way.
     */
    public void setFollowState(boolean isFollowed, LinearLayout layout) {
        ImageView img = (ImageView)layout.getChildAt(0);
        TextView text = (TextView)layout.getChildAt(1);
        if (isFollowed) {
            text.setText(AppResources.StringRes.yuanfen_fourced);
            text.setTextColor(context.getResources().getColor(AppResources.ColorRes.txt_press_color));
            img.setImageResource(AppResources.DrawableRes.yuanfen_follow_checked);
        } else {
            text.setText(AppResources.StringRes.yuanfen_fource);
            text.setTextColor(context.getResources().getColor(AppResources.ColorRes.txt_normal_color));
            img.setImageResource(AppResources.DrawableRes.yuanfen_follow_unchecked);
        }
        layout.setOnClickListener(this);
    }

    /**
     * Cuts a monologue longer than two lines down to two and shows the show-all link, or hides the
     * link when the text fits. It acts on the views it was built with, so it measures whatever
     * text they hold when it runs.
     */
    class ExpandTextRunnable implements Runnable{
        private TextView monologueTextView;
        private TextView showAllView;
        private View frameView;
        public ExpandTextRunnable(TextView monologueTextView,TextView showAllView,View frameView) {
            this.monologueTextView = monologueTextView;
            this.showAllView = showAllView;
            this.frameView = frameView;
        }

        public void run() {
            if (monologueTextView.getLineCount() > 2) {
                monologueTextView.setMaxLines(2);
                showAllView.setVisibility(View.VISIBLE);
            } else {
                showAllView.setVisibility(View.GONE);
            }
        }
    }
}
