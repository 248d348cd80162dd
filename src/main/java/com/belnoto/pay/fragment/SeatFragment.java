/*
 * Builds a seat map at runtime from a text pattern and lets the user toggle which seats are
 * selected. onCreateView walks the pattern one character at a time. At each '/' it opens a new
 * horizontal row, and for every other character it adds a square TextView: a row label, a column
 * letter, a gap, a booked seat, or an available seat in one of three colours. Each view takes its
 * id from one running counter and its tag from the status constants. onClick reads both back,
 * keeps the chosen ids in a comma-terminated string, and remembers each seat's original drawable
 * so that deselecting restores it.
 */
package com.belnoto.pay.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belnoto.pay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatFragment extends Fragment implements View.OnClickListener {
    ViewGroup layout;
    /**
     * Layout pattern: '/' ends a row, 'i' is a row-label cell, '0' a column-letter cell, '_' an
     * empty gap, 'U' a booked seat, and 'A', 'B', 'C' available seats drawn purple, orange and
     * green. The first row holds the letters, and each later row is bracketed by 'i' cells.
     */
    String seats = "i000_000_000i/iBBB_BBB_BBBi/iAAA_AUU_AAAi/iACC_CCC_CCCi/iUUC_UCC_CUUi/iUUC_BCC_CAAi/iAAC_ACC_CAAi/iAAC_ACC_CAAi/iUUC_UCC_CUUi/iUUC_UCC_CAAi/iAAC_ACC_CAAi/iUUA_UCC_CAAi/iAAA_ACC_CAAi/iAAC_ACC_CAAi/iUUC_UCC_CUUi/iUUC_UCC_CAAi/iAAC_ACC_CAAi/iAAC_ACC_CAAi/iUUC_UCC_CUUi/iUUC_UCC_CAAi/iAAC_CCC_AAAi/iUUC_CCC_CAAi/";
    /**
     * Holds every label and seat cell in creation order; gap cells are left out.
     */
    List<TextView> seatViewList = new ArrayList<>();
    /**
     * Width and height of each cell in pixels, as passed to LayoutParams. seatGaping is the margin
     * on every side, so neighbouring cells sit 20 px apart.
     */
    int seatSize = 60;
    int seatGaping = 10;
    /**
     * Stored as each seat view's tag and compared in onClick; label and gap cells get no tag.
     */
    int STATUS_AVAILABLE = 1;
    int STATUS_BOOKED = 2;
    /**
     * Ids of the selected seats, each followed by a comma, e.g. "13,19,".
     */
    String selectedIds = "";
    Map<Integer, Drawable> seatBackgrounds = new HashMap<>(); // each selected seat's own colour

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.seat_fragment, container, false);
        layout = v.findViewById(R.id.layoutSeat);
        // The leading '/' makes the loop open the first row before any cell, so rowL is never null
        // when a cell is added. It also lifts row from -1 to 0 for the letter row.
        String seats = "/" + this.seats;
        // Reset here because row is a field, and onCreateView can run again for the same fragment.
        row = -1;

        LinearLayout rowL = null;
        // One counter is shared by label, letter and seat cells, so seat ids skip numbers. The
        // first row uses ids 1 to 11; in row 1 the label takes 12, the seats 13 to 21 and the
        // closing label 22.
        int id = 0;

        // Vertical container inside layoutSeat that stacks one horizontal LinearLayout per pattern
        // row.
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        llParam.setMargins(5, 0, 5, 0);
        linearLayout.setLayoutParams(llParam);
        linearLayout.setPadding(seatGaping * 0, seatGaping * 0, seatGaping * 0, seatGaping * 0);

        layout.addView(linearLayout);
        for (int i = 0; i < seats.length(); i++) {
            if (seats.charAt(i) == '/') {
                rowL = new LinearLayout(getContext());
                rowL.setOrientation(LinearLayout.HORIZONTAL);
                rowL.setPadding(5, 0, 0, 0);
                linearLayout.addView(rowL);
                row++;
            } else if (seats.charAt(i) == 'U') {
                // Booked seat: grey and tagged STATUS_BOOKED. The id is set as its text but drawn
                // transparent, so it stays invisible. It still gets a listener so that a tap can
                // show a toast.
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.gray_seat);
                tv.setTextColor(Color.TRANSPARENT);
                tv.setTag(STATUS_BOOKED);
                tv.setText("" + id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                rowL.addView(tv);
                seatViewList.add(tv);
                tv.setOnClickListener(this);
            } else if (seats.charAt(i) == 'A') {
                // Available seat; the 'A', 'B' and 'C' branches differ only in drawable and all
                // share STATUS_AVAILABLE.
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.purple_seat);
                tv.setText("" + id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                tv.setTextColor(Color.TRANSPARENT);
                tv.setTag(STATUS_AVAILABLE);
                rowL.addView(tv);
                seatViewList.add(tv);
                tv.setOnClickListener(this);
            } else if (seats.charAt(i) == 'B') {
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.orange_seat);
                tv.setText("" + id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                tv.setTextColor(Color.TRANSPARENT);
                tv.setTag(STATUS_AVAILABLE);
                rowL.addView(tv);
                seatViewList.add(tv);
                tv.setOnClickListener(this);
            } else if (seats.charAt(i) == 'C') {
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.green_seat);
                tv.setText("" + id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                tv.setTextColor(Color.TRANSPARENT);
                tv.setTag(STATUS_AVAILABLE);
                rowL.addView(tv);
                seatViewList.add(tv);
                tv.setOnClickListener(this);
            } else if (seats.charAt(i) == '_') {
                // Gap with the same size and margins as a seat so the columns line up, but with no
                // id, tag or listener, and it is not added to seatViewList.
                TextView tw = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tw.setLayoutParams(twParam);
                tw.setBackgroundColor(Color.TRANSPARENT);
                tw.setText("");
                rowL.addView(tw);
            } else if (seats.charAt(i) == '0') {
                // Column letter. The first '0' follows the 'i' cell with id 1, so it gets id 2 and
                // alpha[0] = 'A'; nine '0' cells give 'A' to 'I'. The letter row must come first
                // and hold at most nine of them for the index to stay within alpha.
                char[] alpha = "ABCDEFGHI".toCharArray();
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                if (id!=0)
                tv.setText(String.valueOf(alpha[id - 2]));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setTextColor(Color.BLACK);
                rowL.addView(tv);
                seatViewList.add(tv);
            } else if (seats.charAt(i) == 'i') {
                id++;
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams twParam = new LinearLayout.LayoutParams(seatSize, seatSize);
                twParam.setMargins(seatGaping, seatGaping, seatGaping, seatGaping);
                tv.setLayoutParams(twParam);
                tv.setPadding(0, 0, 0, seatGaping * 0);
                tv.setId(id);
                tv.setGravity(Gravity.CENTER);
                // Row label: row 0 is the letter row, so its corner cells stay blank, while later
                // rows show 1, 2, and so on at both ends.
                if (row!=0)
                tv.setText(String.valueOf(row));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setTextColor(Color.BLACK);
                rowL.addView(tv);
                seatViewList.add(tv);
            }
        }

        return v;
    }

    /**
     * Index of the row being built, advanced at each '/'.
     */
    private int row = -1;

    @Override
    public void onClick(View v) {
        // Only seat cells have a click listener, and each carries an Integer tag, which this cast
        // unboxes.
        if ((int) v.getTag() == STATUS_AVAILABLE) {
            // match whole ids so that e.g. "1," is not found inside "11,"
            if (("," + selectedIds).contains("," + v.getId() + ",")) {
                // Deselect: for selectedIds "13,19," and id 13, ",13,19," becomes ",19," and
                // substring(1) leaves "19,".
                selectedIds = ("," + selectedIds).replace("," + v.getId() + ",", ",").substring(1);
                // Restores the purple, orange or green drawable saved when the seat was selected.
                v.setBackground(seatBackgrounds.get(v.getId()));
            } else {
                selectedIds += v.getId() + ",";
                // Save the current drawable before painting the seat blue, since the three
                // available types start with different backgrounds.
                seatBackgrounds.put(v.getId(), v.getBackground());
                v.setBackgroundResource(R.drawable.blue_seat);
            }
        } else if ((int) v.getTag() == STATUS_BOOKED) {
            // Booked seats are never selected. The toast shows the internal id, which also counts
            // label cells.
            Toast.makeText(getContext(), "Seat " + v.getId() + " is Booked", Toast.LENGTH_SHORT).show();
        }
    }
}
