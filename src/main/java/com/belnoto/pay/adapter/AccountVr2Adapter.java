/*
 * Binds account statement entries into rows of item_account_state_vr2, each showing row number,
 * date, one debit-or-credit amount, balance and description. All binding happens in one try block.
 * A failure, such as an unparsable TxnDate, prints the stack trace and leaves the later fields of
 * that row unset.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.AccountStatement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AccountVr2Adapter extends RecyclerView.Adapter<AccountVr2Adapter.ViewHolder> {
    ArrayList<AccountStatement> models;
    Context context;

    public AccountVr2Adapter(Context context, ArrayList<AccountStatement> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public AccountVr2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_state_vr2, parent, false);
        return new AccountVr2Adapter.ViewHolder(item);

    }

    @Override
    public void onBindViewHolder(@NonNull AccountVr2Adapter.ViewHolder holder, int position) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The input timestamp is reduced to day, month and two-digit year, and the time of day is
        // dropped.
        DateFormat df = new SimpleDateFormat("dd-MM-yy");


        try {
            AccountStatement model = models.get(position);
            holder.tvSrNo.setText(model.RowNo.toString());
            holder.tvDate.setText(df.format(sdf.parse(models.get(position).TxnDate)));
            // Only one amount is shown. A positive DrAmt is shown in red_dark, and otherwise CrAmt
            // is shown in green, so a row with DrAmt 0 and CrAmt 500 shows 500 in green.
            if (models.get(position).DrAmt > 0) {
                holder.tvDrCr.setText(models.get(position).DrAmt.toString());
                // Colours are looked up through the application context on every bind rather than
                // being cached in fields.
                holder.tvDrCr.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red_dark));
            } else {
                holder.tvDrCr.setText(models.get(position).CrAmt.toString());
                holder.tvDrCr.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
            }



            holder.tvBalance.setText(models.get(position).Balance.toString());
            holder.tvDescription.setText(models.get(position).TxnTypeDesc);

            //Dr/Cr
            String strHeader1 = "<font color=#ed3825>Dr</font>";
            String strHeader2 = "<font color=#24ae5f>Cr</font>";
            holder.tvDrCrHdr.setText(Html.fromHtml(strHeader1 + "/" + strHeader2));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSrNo, tvDate, tvDrCr, tvBalance, tvDescription, tvDrCrHdr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDrCr = itemView.findViewById(R.id.tvDrCr);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDrCrHdr = itemView.findViewById(R.id.tvDrCrHdr);
        }
    }
}
