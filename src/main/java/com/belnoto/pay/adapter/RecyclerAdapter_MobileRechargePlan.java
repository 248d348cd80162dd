/*
 * Turns a list of RechargePlan entries into plan cards and hands the chosen plan back to the
 * calling activity. onCreateViewHolder inflates each card and loads the shared icon array once.
 * onBindViewHolder parses each plan's benefit and description strings to decide which blocks to
 * show. The select button ends the host activity with the plan as its result. addItem and
 * deleteItem change the caller's own list and notify the RecyclerView in the same step.
 */
package com.belnoto.pay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.model.RechargePlan;

import java.util.ArrayList;

public class RecyclerAdapter_MobileRechargePlan extends RecyclerView.Adapter<RecyclerAdapter_MobileRechargePlan.DataObjectHolder>
{
    private static String LOG_TAG = "RecyclerAdapter_MobileRechargePlan";
    /**
     * Static, so every instance of this adapter shares one listener, and the last constructor or
     * setOnItemClickListener call decides where DataObjectHolder.onClick reports.
     */
    private static MyClickListener myClickListener;
    private ArrayList<RechargePlan> mDataset;
    /**
     * The two shorter constructors leave TabName and HideDataPartition at these defaults, which
     * match no tab name and hide nothing.
     */
    private Integer TabNumber = -1, TabPosition = -1, HideDataPartition = 0;
    private String TabName = "";

    private FragmentActivity context;
    /**
     * Built by the first onCreateViewHolder call and reused for every row; entries 1 and 2 give
     * the SMS and talktime icons.
     */
    TypedArray operator_data_type;

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgData, imgSmsTalktime;
        TextView tvRechargeAmount, tvPlanValidity, btnSelectPlan, tvData, tvSmsTalktime, tvDataValue, tvSmsTalktimeValue, tvDescription;
        LinearLayout linearData, linearDataWifi, linearDataTalk;

        public DataObjectHolder(View itemView) {
            super(itemView);
            imgData = itemView.findViewById(R.id.imgData);
            imgSmsTalktime = itemView.findViewById(R.id.imgSmsTalktime);
            tvRechargeAmount = itemView.findViewById(R.id.tvRechargeAmount);
            tvPlanValidity = itemView.findViewById(R.id.tvPlanValidity);
            btnSelectPlan = itemView.findViewById(R.id.btnSelectPlan);
            tvData = itemView.findViewById(R.id.tvData);
            tvSmsTalktime = itemView.findViewById(R.id.tvSmsTalktime);
            tvDataValue = itemView.findViewById(R.id.tvDataValue);
            tvSmsTalktimeValue = itemView.findViewById(R.id.tvSmsTalktimeValue);
            tvDescription = itemView.findViewById(R.id.tvDescription);

            linearData = itemView.findViewById(R.id.linearData);
            linearDataWifi = itemView.findViewById(R.id.linearDataWifi);
            linearDataTalk = itemView.findViewById(R.id.linearDataTalk);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    /**
     * Only this constructor stores the activity that the select button finishes with a result.
     */
    public RecyclerAdapter_MobileRechargePlan(FragmentActivity context, ArrayList<RechargePlan> myDataset, Integer TabPosition, Integer tabNumber, String TabName, Integer HideDataPartition) {
        mDataset = myDataset;
        this.TabPosition = TabPosition;
        this.TabName = TabName;
        TabNumber = tabNumber;
        this.HideDataPartition = HideDataPartition;
        this.context = context;
    }

    public RecyclerAdapter_MobileRechargePlan(ArrayList<RechargePlan> myDataset, MyClickListener myClickListener, Integer TabPosition) {
        mDataset = myDataset;
        this.myClickListener = myClickListener;
        this.TabPosition = TabPosition;
    }

    public RecyclerAdapter_MobileRechargePlan(ArrayList<RechargePlan> myDataset, Integer TabPosition) {
        mDataset = myDataset;
        this.TabPosition = TabPosition;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobilerechargeplan, parent, false);

        if (operator_data_type == null) operator_data_type = parent.getResources().obtainTypedArray(R.array.operator_data_type);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        final RechargePlan rechargePlan = mDataset.get(position);
        try {
            // Holders are recycled, so all three blocks are shown again first; otherwise a block
            // hidden for an earlier plan would stay hidden here.
            holder.linearData.setVisibility(View.VISIBLE);
            holder.linearDataWifi.setVisibility(View.VISIBLE);
            holder.linearDataTalk.setVisibility(View.VISIBLE);

            boolean isData = false, isSms = false, isTalktime = false;
            String dataValue = "", smsTalktimeValue = "";
            if (MainAppClass.isNotNull(rechargePlan.dataBenefit)) {
                dataValue = rechargePlan.dataBenefit;
                // Keeps the part in parentheses: for "1.5 GB/Day (42 GB)", splitting on "(" gives
                // "42 GB)" and removing ")" leaves "42 GB".
                if (dataValue.contains("(")) {
                    dataValue = rechargePlan.dataBenefit.split("\\(")[1].replace(")", "");
                }
            }

            if (MainAppClass.isNotNull(dataValue) && (!dataValue.equals("-")) && (!dataValue.equals("--")) && (!dataValue.equals("0"))) {
                isData = true;
            }

            if (MainAppClass.isNotNull(rechargePlan.planDescription)) {
                String planDescription = rechargePlan.planDescription;
                // Commas become '+' so both separators split the description, e.g. "Unlimited
                // Calls, 100 SMS/Day" gives "Unlimited Calls" and " 100 SMS/Day".
                planDescription = planDescription.replace(",", "+");

                String[] planDetails = planDescription.split("\\+");
                // The first entry that yields a value breaks the loop, so order decides: an entry
                // without SMS text sets talktime from stringTalktime and stops before a later SMS
                // entry is read.
                for (int index = 0; index < planDetails.length; index++) {
                    // Tests run from most to least specific: "sms/day" is tried before "sms" so
                    // per-day counts get the per-day suffix.
                    if (planDetails[index].toLowerCase().contains("isd sms")) {
                        // ISD SMS entries are ignored
                    } else if (planDetails[index].toLowerCase().contains("sms/day")) {
                        isSms = true;
                        // Keeps only digits, then removes the validity-day number: "100 SMS/Day
                        // for 28 days" gives "10028", dropping "28" leaves "100".
                        smsTalktimeValue = planDetails[index].replaceAll("[^0-9]", "").replace(rechargePlan.validityInDays.toString(), "") + " SMS/Day";
                        if ((smsTalktimeValue.equals("-")) || (smsTalktimeValue.equals("--")) || (smsTalktimeValue.equals("0"))) {
                            isSms = false;
                        } else {
                            break;
                        }
                    } else if (planDetails[index].toLowerCase().contains("sms")) {
                        isSms = true;
                        smsTalktimeValue = planDetails[index].replaceAll("[^0-9]", "").replace(rechargePlan.validityInDays.toString(), "") + " SMS";
                        if ((smsTalktimeValue.equals("-")) || (smsTalktimeValue.equals("--")) || (smsTalktimeValue.equals("0"))) {
                            isSms = false;
                        } else {
                            break;
                        }
                    } else {
                        if (MainAppClass.isNotNull(rechargePlan.stringTalktime)) {
                            isTalktime = true;
                            smsTalktimeValue = rechargePlan.stringTalktime;
                            if ((smsTalktimeValue.equals("-")) || (smsTalktimeValue.equals("--")) || (smsTalktimeValue.equals("0"))) {
                                isTalktime = false;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

            // Rounded to a whole number for display, e.g. an amount of 199.0 shows as 199 after
            // the currency prefix.
            holder.tvRechargeAmount.setText("\u20b9 " + Math.round(rechargePlan.amount));
            holder.tvDataValue.setText(dataValue);
            holder.tvSmsTalktimeValue.setText(smsTalktimeValue);
            holder.tvDescription.setText(rechargePlan.planDescription);

            // Later checks only hide blocks, so a value of 1 keeps the data block hidden on every
            // row.
            if (HideDataPartition == 1) {
                holder.linearData.setVisibility(View.GONE);
            }

            // The tab name is checked first, ignoring case, so on these two tabs a plan's validity
            // is never shown.
            if (TabName.toLowerCase().equals("topup")) {
                holder.tvPlanValidity.setText("Regular Talktime");
            } else if (TabName.toLowerCase().equals("full talktime")) {
                holder.tvPlanValidity.setText("Extra Talktime");
            } else if (rechargePlan.validityInDays == -1)
            {
                holder.tvPlanValidity.setText("Unlimited");
            } else {
                holder.tvPlanValidity.setText("Validity " + rechargePlan.validity.toString());
            }

            // If neither flag is set, the icon and label keep a recycled row's old content, but
            // that block is hidden below.
            if (isSms) {
                holder.imgSmsTalktime.setImageResource(operator_data_type.getResourceId(1, -1));
                holder.tvSmsTalktime.setText("SMS");
            } else if (isTalktime) {
                holder.imgSmsTalktime.setImageResource(operator_data_type.getResourceId(2, -1));
                holder.tvSmsTalktime.setText("TALKTIME");
            }

            if ((!isSms) && (!isTalktime) && (!isData)) {
                holder.linearData.setVisibility(View.GONE);
            }

            if ((!isSms) && (!isTalktime)) {
                holder.linearDataTalk.setVisibility(View.GONE);
            }

            if (!isData) {
                holder.linearDataWifi.setVisibility(View.GONE);
            }

            // Set on every bind so the captured rechargePlan matches the row now shown.
            holder.btnSelectPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Double rechargeAmount = rechargePlan.amount;

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("recharge_amount", rechargeAmount);
                    returnIntent.putExtra("plan_description", rechargePlan.planDescription);
                    // RESULT_OK returns the amount as a Double and the description to the activity
                    // that started this one for a result.
                    context.setResult(Activity.RESULT_OK, returnIntent);
                    context.finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * index may run from 0 to the current size; notifyItemInserted animates only that row.
     */
    public void addItem(RechargePlan rechargePlan, int index) {
        mDataset.add(index, rechargePlan);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
