/*
 * Binds AuthFormInfo rows to a list and handles taps on them. A tap on a row the viewer may view
 * toggles its description and records the new state on the item itself. A tap on any other row
 * opens a dialog whose confirm button sends the item's authType to DetailsView, which opens the
 * matching authentication screen. The adapter keeps its own list of items, and setData replaces
 * that list wholesale.
 */
package com.app.details;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.ViewHelper;
import com.app.resources.AppResources;

import java.util.ArrayList;
import java.util.List;

public class AuthListAdapter extends BaseAdapter {
    private DetailsView view;
    private Context context;
    private List<AuthFormInfo> authInfos;
    public AuthListAdapter(DetailsView iview , Context ctx) {
        view = iview;
        context = ctx;
    }
    /**
     * Copies the items into the adapter's own list, which is created on the first call, so later
     * changes to the caller's list are not seen until the next setData; data must not be null. The
     * notify call makes the list bind its rows again.
     */
    public void setData(List<AuthFormInfo> data) {
        if (authInfos == null) {
            authInfos = new ArrayList<AuthFormInfo>();
        }
        authInfos.clear();
        authInfos.addAll(data);
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Zero before the first setData.
        return authInfos == null || authInfos.size() == 0 ? 0 : authInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return authInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position , View convertView , ViewGroup parent) {
        // A row is inflated only when no recycled view is given; a recycled row is fully bound
        // again below, including its visibility and click listener, so nothing from the previous
        // item remains.
        final AuthFormInfo authFormInfo = authInfos.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.LayoutIds.details_list_auth_item , parent , false);
        }
        TextView title = (TextView) ViewHelper.findView(convertView, AppResources.ViewIds.tv_item_auth_title);
        final TextView content = (TextView) ViewHelper.findView(convertView, AppResources.ViewIds.tv_item_auth_content);

        final TextView des = (TextView) ViewHelper.findView(convertView, AppResources.ViewIds.tv_auth_item_des);

        // Visibility follows the stored flag, so an expanded row stays expanded after it scrolls
        // away and is bound again.
        if (authInfos.get(position).isDisplay()) {
            des.setVisibility(View.VISIBLE);
        } else {
            des.setVisibility(View.GONE);
        }
        title.setText(authFormInfo.getTitle());
        content.setText(authFormInfo.getContent());
        des.setText(authFormInfo.getDes());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches update the item and the view together, so the next getView matches
                // what is on screen.
                if (authFormInfo.isCanView()) {
                    if (authFormInfo.isDisplay()) {
                        authFormInfo.setDisplay(false);
                        des.setVisibility(View.GONE);
                    } else {
                        authFormInfo.setDisplay(true);
                        des.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For example, a row with authType 2 shows the dialog, and its confirm button
                    // then opens the house authentication screen.
                    showCompleteInfoDialog(authFormInfo.getAuthType());
                }
            }
        });
        return convertView;
    }

    /**
     * Maps authType 1 to identity card, 2 to house, 3 to car and 4 to education authentication;
     * any other value does nothing.
     */
    private void dispatchAuthAction(int autyType) {

        if (autyType == 1) {
            view.openIdentityAuth();
        }  else if (autyType == 2) {
            view.openHouseAuth();
        } else if (autyType == 3) {
            view.openCarAuth();
        } else if (autyType == 4) {
            view.openEducationAuth();
        }

    }

    /**
     * Builds the dialog from the adapter's context and a fixed layout and sets a fixed prompt. It
     * wires two buttons: confirm runs dispatchAuthAction with type and then dismisses, while
     * cancel only cancels.
     */
    public void showCompleteInfoDialog(final int type) {
        final Dialog dialog=new Dialog(context, AppResources.StyleIds.dialog);
        View contentView = View.inflate(context,
                AppResources.LayoutIds.details_tip_completeinfo_dialog, null);
        dialog.setContentView(contentView);
        TextView remindMsg = (TextView) contentView
                .findViewById(AppResources.ViewIds.txt_vipserver_power);
        remindMsg.setText("为了公平与安全，查看对方认证信息需要先认证自己的资料，现在就去认证？");

        TextView ok = (TextView) contentView
                .findViewById(AppResources.ViewIds.btn_pay_ok);
        View cancle = contentView
                .findViewById(AppResources.ViewIds.btn_pay_cancel);


        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dispatchAuthAction(type);
                dialog.dismiss();
            }



        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

}
