/*
 * A dialog that collects a from date, a to date and a magnitude choice, checks the date range and
 * hands the result to a DialogListener as a Bundle. On OK, the from date must not be after the to
 * date and the span must be at most 10 days. When both hold, from_date, to_date and mag_selected
 * are passed to onDialogSaveClicked and the dialog closes. A failed check shows a toast and keeps
 * the dialog open; Cancel dismisses it and then calls onDialogCancelClicked.
 */
package com.dalletia.earthquakefinder;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtelin.earthquakefinder.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilterDialog extends Dialog {
	private Context ctx;
	private DialogListener dialogListener;
	private Button mBtnOK, mBtnCancel;
	private DatePicker mDp_fromDate, mDp_toDate;
	private Spinner mSp_magSpinner;

	public FilterDialog(Context context, DialogListener dl) {
		super(context);
		ctx = context;
		this.dialogListener = dl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_filter);

		// android.R.id.title is the platform dialog title view; it is centred and labelled here.
		TextView tv = (TextView) findViewById(android.R.id.title);
		tv.setText("Filter");
		tv.setGravity(Gravity.CENTER);

		mDp_fromDate = (DatePicker) findViewById(R.id.dp_from_date_picker);
		mDp_toDate = (DatePicker) findViewById(R.id.dp_to_date_picker);
		mBtnOK = (Button) findViewById(R.id.btn_dialog_ok);
		mBtnCancel = (Button) findViewById(R.id.btn_dialog_cancel);
		mSp_magSpinner = (Spinner) findViewById(R.id.sp_magnitude);

		// setMaxDate exists only from API 11 on; it stops either picker from selecting a future
		// day.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mDp_fromDate.setMaxDate(new Date().getTime());
			mDp_toDate.setMaxDate(new Date().getTime());
		}
		mBtnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// DatePicker months are zero-based, hence the +1; the parts are not zero-padded,
				// which the yyyy-MM-dd parser still accepts.
				String from_date = mDp_fromDate.getYear() + "-"
						+ (mDp_fromDate.getMonth() + 1) + "-"
						+ mDp_fromDate.getDayOfMonth();
				String to_date = mDp_toDate.getYear() + "-"
						+ (mDp_toDate.getMonth() + 1) + "-"
						+ mDp_toDate.getDayOfMonth();
				String mag_str = mSp_magSpinner.getSelectedItem().toString();
				// Reduces the spinner label to the first threshold it contains, checked from 3.0
				// upward; a label containing none of them is passed on unchanged.
				if (mag_str.contains("3.0")) {
					mag_str = "3.0";
				} else if (mag_str.contains("4.0")) {
					mag_str = "4.0";
				} else if (mag_str.contains("5.0")) {
					mag_str = "5.0";
				} else if (mag_str.contains("6.0")) {
					mag_str = "6.0";
				} else if(mag_str.contains("7.0")){
					mag_str="7.0";
				}

				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date_fromDate = formatter.parse(from_date);
					Date date_toDate = formatter.parse(to_date);
					Log.v("main result ",
							"  " + date_fromDate.compareTo(date_toDate));
					if (date_fromDate.compareTo(date_toDate) > 0) {
						Toast.makeText(ctx, "From date should be before to date", Toast.LENGTH_SHORT).show();
					} else if (date_fromDate.compareTo(date_toDate) <= 0) {
						long diff = date_toDate.getTime()
								- date_fromDate.getTime();
						// Whole days come from integer division by 86,400,000 ms, so the same day
						// gives 0 and consecutive days give 1.
						long diffDays = diff / (1000 * 60 * 60 * 24);
						// The limit is inclusive: the 1st to the 11th is 10 days and is accepted,
						// while the 1st to the 12th is rejected.
						if (diffDays <= 10) {
							Log.v("result ", "" + 0);
							Bundle b = new Bundle();
							b.putString("from_date", from_date);
							b.putString("to_date", to_date);

							b.putString("mag_selected", mag_str);
							dialogListener.onDialogSaveClicked(b);
							dismiss();
						} else {
							Toast.makeText(
									ctx,
									"The difference between from and to date should be less than or equal to 10",
									Toast.LENGTH_SHORT).show();
						}

						Log.v("differnce in days", "" + diffDays);

					}

				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});
		mBtnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog closes before the listener hears of the cancel.
				FilterDialog.this.dismiss();
				dialogListener.onDialogCancelClicked("dialog canceled");
			}
		});
	}
}
