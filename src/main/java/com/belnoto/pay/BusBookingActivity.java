/*
 * Runs the bus search screen. It relabels the shared title and button views, opens a date picker
 * that remembers the last chosen date, and recolours the Today and Tomorrow shortcuts. The search
 * button moves on to SearchFromCityActivity. The date the picker shows lives only in the three int
 * fields and the text of tvDate.
 */
package com.belnoto.pay;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BusBookingActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView txtVerification, txtContinue, tvDate, txtToday, txtTomorrow;
    /**
     * The last date picked, with the month zero-based as in Calendar. mYear stays 0 until the
     * first pick or the first opening of the picker, and that 0 is the "nothing chosen yet"
     * signal.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_booking);
        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);
        txtToday = findViewById(R.id.tVToday);
        txtTomorrow = findViewById(R.id.tvTomorrow);
        txtToday.setOnClickListener(this);
        txtTomorrow.setOnClickListener(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This layout's header and button are shared views, so their text is set here for this
        // screen.
        txtVerification.setText("Bus search");
        txtContinue.setText("search bus");
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusBookingActivity.this, SearchFromCityActivity.class);
                startActivity(intent);
            }
        });

        tvDate = findViewById(R.id.tvDate);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                // On the first opening the picker starts on today's date. Later openings reuse the
                // stored fields, so it reopens on the last date picked.
                if (mYear == 0) {
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(BusBookingActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar c;
                                SimpleDateFormat df;
                                // A fresh Calendar keeps the current time of day. Only year, month
                                // and day are overwritten, and the format below ignores the time.
                                c = Calendar.getInstance();
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // The pattern gives the day number without padding, a short month
                                // name, a comma with no space, then the short weekday. It uses the
                                // device's default locale, since no Locale is passed.
                                df = new SimpleDateFormat("d MMM,EEE");
                                tvDate.setText(df.format(c.getTime()));
                                // These values are stored so the next opening of the dialog starts
                                // from this selection.
                                mDay=dayOfMonth;
                                mMonth=monthOfYear;
                                mYear=year;
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Today and Tomorrow only swap their colours. They do not change tvDate or the stored date
        // fields.
        switch (view.getId()) {
            case R.id.tVToday:
                txtToday.setTextColor(Color.parseColor("#087cba"));
                txtTomorrow.setTextColor(Color.parseColor("#adadad"));
                break;
            case R.id.tvTomorrow:
                txtToday.setTextColor(Color.parseColor("#adadad"));
                txtTomorrow.setTextColor(Color.parseColor("#087cba"));
                break;
        }


    }
}
