/*
 * Binds a list of transaction records into rows of item_account_state_vr1, one row for each entry
 * of the list given to the constructor. onCreateViewHolder inflates a row and also loads the
 * status colours into adapter fields that onBindViewHolder reads later. A bind therefore relies on
 * a create having run first, which RecyclerView ensures. Each bind fills the texts, reformats the
 * date, colours the status, shows or hides the amount lines by RType and picks an icon from
 * ServiceType, all inside one try block.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnoto.pay.R;
import com.belnoto.pay.model.TransactionsModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AccountVr1Adapter extends RecyclerView.Adapter<AccountVr1Adapter.ViewHolder> {
    ArrayList<TransactionsModel> models;
    Context context;
    /**
     * The status colours are shared by every row. They are set in onCreateViewHolder, not in the
     * constructor, and read only during binding.
     */
    private int colorSuccess;
    private int colorFailed;
    private int colorWarning;
    private int colorDefault;
    private int colorWhite;
    private int colorBlack;

    public AccountVr1Adapter(Context context, ArrayList<TransactionsModel> models) {
        this.context = context;
        this.models = models;
    }


    @NonNull
    @Override
    public AccountVr1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_state_vr1, parent, false);
        // Each new holder reloads the same colours from the parent's context, so repeated creates
        // overwrite the fields with identical values.
        colorSuccess = ContextCompat.getColor(parent.getContext(), R.color.green);
        colorFailed = ContextCompat.getColor(parent.getContext(), R.color.red_dark);
        colorWarning = ContextCompat.getColor(parent.getContext(), R.color.orange);
        colorDefault = ContextCompat.getColor(parent.getContext(), R.color.light_gray);
        colorWhite = ContextCompat.getColor(parent.getContext(), R.color.white);
        colorBlack = ContextCompat.getColor(parent.getContext(), R.color.black);
        return new AccountVr1Adapter.ViewHolder(item);

    }

    @Override
    public void onBindViewHolder(@NonNull AccountVr1Adapter.ViewHolder holder, int position) {

        // Both formatters are built on every bind. The parser expects a timestamp with a literal T
        // and no zone or fraction. The output uses a 12-hour clock with an AM/PM marker, so a time
        // of 14:05:00 shows as 02:05 PM, followed by day, short month and two-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat df = new SimpleDateFormat("hh:mm a dd MMM yy");


        // Any exception in this block, such as a date that does not fit the parser's pattern, is
        // printed and ends the bind. Fields already set keep their new text, and the rest keep
        // whatever the recycled holder last showed.
        try {
            holder.tvTxnTitle.setText("Order No. " + models.get(position).TransactionNo);
            holder.tvTxnDate.setText(df.format(sdf.parse(models.get(position).TransactionDate)));
            holder.tvTxnAmount.setText(models.get(position).TotalAmount.toString());
            holder.tvTxnAmt1.setText("Transfer Amount: " + models.get(position).TransactionAmount.toString());
            holder.tvTxnAmt2.setText("Transaction Charge: " + models.get(position).TransactionCharge.toString());
            holder.tvStatus.setText(models.get(position).RechargeStatus.toString());
            holder.tvSubTitle.setText(models.get(position).Remark.toString());
            //status
            switch (models.get(position).RechargeStatus.toString().toLowerCase()) {
                case "success":
                case "processed":
                    holder.tvStatus.setTextColor(colorSuccess);
                    break;
                case "pending":
                    holder.tvStatus.setTextColor(colorWarning);
                    break;
                default:
                    holder.tvStatus.setTextColor(colorFailed);
            }
            // Both amount lines are made visible first because holders are recycled. Without this
            // reset, a row bound after an RType 1 row could keep its amount lines hidden.
            holder.tvTxnAmt1.setVisibility(View.VISIBLE);
            holder.tvTxnAmt2.setVisibility(View.VISIBLE);
            if (models.get(position).RType == 1) {
                holder.tvTxnAmt1.setVisibility(View.GONE);
                holder.tvTxnAmt2.setVisibility(View.GONE);
            }
            //Service Type found
            if (models.get(position).ServiceType.equalsIgnoreCase("PREPAID")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_mobile_recharge);
            } else if (models.get(position).ServiceType.equalsIgnoreCase("POSTPAID")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_mobile_recharge);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("LANDLINE")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_landline);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("BROADBAND")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_broadband);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("ELECTRICITY")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_electricity);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("GAS")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_gas);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("WATER")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_water);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("INSURANCE")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_insurance);

            } else if (models.get(position).ServiceType.equalsIgnoreCase("DTH")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_dth);
            }else if (models.get(position).ServiceType.equalsIgnoreCase("Send Money")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_send_money);
            }else if (models.get(position).ServiceType.equalsIgnoreCase("Wallet To Wallet")) {
                holder.imgTrLogo.setImageResource(R.drawable.ic_wallet_to_wallet);
            } else {
                // Clearing the drawable for unmatched types keeps a recycled holder from showing
                // the previous row's icon.
                holder.imgTrLogo.setImageDrawable(null);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list directly, so changes to that list appear only after
        // the adapter is notified.
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgTrLogo;
        TextView tvTxnTitle, tvTxnDate, tvTxnAmount, tvStatus, tvSubTitle, tvTxnAmt1, tvTxnAmt2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgTrLogo = itemView.findViewById(R.id.imgTrLogo);
            tvTxnTitle = itemView.findViewById(R.id.tvTxnTitle);
            tvTxnDate = itemView.findViewById(R.id.tvTxnDate);
            tvTxnAmount = itemView.findViewById(R.id.tvTxnAmount);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvTxnAmt1 = itemView.findViewById(R.id.tvTxnAmt1);
            tvTxnAmt2 = itemView.findViewById(R.id.tvTxnAmt2);
        }
    }
}
