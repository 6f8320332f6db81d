/*
 * Pops up a two-button menu built from the menu_dialog layout and turns a tap on the delete button
 * into an RxBus event carrying the item to remove. Each method shows a fresh AlertDialog, replaces
 * its window content with the inflated layout, and wires both buttons to dismiss it. The methods
 * differ in event type, payload and which null checks they run.
 */
package com.torlenor.xiaoju.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

public class DialogFactory {
    /**
     * Posts the order only when both it and its delete_url are non-null. A tap always closes the
     * menu.
     */
    public static void showDelMenu(final OrderInfo orderInfo, Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first and its window content replaced afterwards, so the layout the
        // AlertDialog sets up on show doesn't overwrite the menu view.
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.menu_dialog, null);
        window.setContentView(view);
        TextView delBtn = (TextView) view.findViewById(R.id.del_btn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo != null && orderInfo.delete_url != null) {
                    RxBus.get().post(EventType.OBSERVABLE_DELETE_ONE_ORDER, orderInfo);
                }
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Variant for images: menuLabels relabels the buttons and becomes the event payload. A null
     * context returns before any dialog is made.
     */
    public static void showDelMenu(final String[] menuLabels, Context context) {
        if (context == null) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.menu_dialog, null);
        window.setContentView(view);
        TextView delBtn = (TextView) view.findViewById(R.id.del_btn);
        // Labels apply by position. {"Delete", "Back"} sets both buttons, a one-element array
        // relabels only the delete button, and null or empty keeps the layout text.
        if (menuLabels != null && menuLabels.length > 0) {
            delBtn.setText(menuLabels[0]);
        }

        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        if (menuLabels != null && menuLabels.length > 1) {
            cancelBtn.setText(menuLabels[1]);
        }

        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted on every tap, even when menuLabels is null.
                RxBus.get().post(EventType.OBSERVABLE_DELETE_ONE_IMAGE, menuLabels);
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts the service dating item only when it is non-null.
     */
    public static void showDatingDelMenu(final Context context, final ServiceDatingInfo serviceDatingInfo) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // If getWindow() returns null, no layout or handlers are attached to the shown dialog.
        if (window != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.menu_dialog, null);
            window.setContentView(view);
            TextView delBtn = (TextView) view.findViewById(R.id.del_btn);
            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (serviceDatingInfo != null) {
                        RxBus.get().post(EventType.OBSERVABLE_DELETE_SERVICE_DATING, serviceDatingInfo);
                    }
                    dialog.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
