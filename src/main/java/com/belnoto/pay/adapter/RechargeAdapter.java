/*
 * Shows a grid or list of service tiles, each an icon and a label taken from a RechargeModel, and
 * on tap picks where to go by comparing the tile's shown label with fixed string resources. The
 * Mobile label opens MobileRecharge1Activity. The DTH, Landline, Broadband, Electricity, Gas,
 * Water and Insurance labels open BillerListActivity and pass that label as its header text. The
 * our_app_1 to our_app_8 labels hand a package name to MainAppClass. The label text is therefore
 * both what the user sees and the routing key, so renaming a string resource changes both at once.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.BillerListActivity;
import com.belnoto.pay.MobileRecharge1Activity;
import com.belnoto.pay.R;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so bind and count read the caller's list as it is at that
     * moment.
     */
    ArrayList<RechargeModel> models;
    /**
     * Used in the click handler both to look up the label strings and to start activities.
     */
    Context context;

    public RechargeAdapter(Context context, ArrayList<RechargeModel> models) {

        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public RechargeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, and passing parent
        // still lets the item root's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RechargeAdapter.ViewHolder holder, int position) {

        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this get stays in
        // range while the list is unchanged.
        RechargeModel model = models.get(position);

        holder.imgMobile.setImageResource(model.getImgMobile());
        // The click listener below reads this text back, so whatever is set here decides the
        // tile's destination.
        holder.txtMobile.setText(model.getTxtMobile());
        // The tile's label decides which screen or app is opened
        holder.linearBlock.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and replaces the one from the holder's previous
            // item, and it reads the holder's text at click time, so a recycled row follows its
            // current item.
            @Override
            public void onClick(View v) {

                // The match is an exact, case-sensitive equals against the localized resource, and
                // the branches are tried in order; a label that matches none of them makes the tap
                // do nothing. For example, a model whose text equals utility_Text_Gas fails the
                // first five checks and takes the sixth.
                if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Mobile))) {
                    Intent
                            mobileInten = new Intent(context.getApplicationContext(), MobileRecharge1Activity.class);
                    context.startActivity(mobileInten);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_DTH))) {

                    // From DTH through Insurance, the seven branches differ only in the string
                    // passed as "ActivityHeaderText", which is the same resource they matched on.
                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_DTH));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Landline))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Landline));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Broadband))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Broadband));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Electricity))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Electricity));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Gas))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Gas));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Water))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Water));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.utility_Text_Insurance))) {

                    Intent intent = new Intent(context.getApplicationContext(), BillerListActivity.class);
                    intent.putExtra("ActivityHeaderText", context.getString(R.string.utility_Text_Insurance));
                    context.startActivity(intent);

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_1))) {

                    // The our_app branches start nothing themselves; what happens with each
                    // package name is left to MainAppClass.startNewActivity.
                    MainAppClass.startNewActivity(context.getApplicationContext(), "com.belnoto.app");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_2))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "com.belnoto.chithi");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_3))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "com.shopsabkuch.app");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_4))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "com.mytube.india");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_5))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "com.vidscop.mlm");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_6))) {

                    // The only branch that uses startNewActivityAPK, which also receives a
                    // download location along with the package name.
                    MainAppClass.startNewActivityAPK(context.getApplicationContext(), "gamebazar.com", "http://downloads.example/webroot/app.apk");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_7))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "sjportfolio.belnoto.app");

                } else if (holder.txtMobile.getText().toString().equals(context.getString(R.string.our_app_8))) {

                    MainAppClass.startNewActivity(context.getApplicationContext(), "pkportfolio.belnoto.app");
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        // Counts the list held by reference, so items the caller adds or removes are reflected
        // once the adapter is notified.
        return models.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binds don't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMobile;
        TextView txtMobile;
        LinearLayout linearBlock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgMobile = itemView.findViewById(R.id.imgMobile);
            txtMobile = itemView.findViewById(R.id.txtMobile);
            // The whole block is the tap target, not just the icon or the text.
            linearBlock = itemView.findViewById(R.id.linearBlock);
        }
    }
}
