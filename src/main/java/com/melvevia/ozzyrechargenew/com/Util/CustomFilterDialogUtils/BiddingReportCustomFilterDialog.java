/*
 * Builds and shows a bottom-sheet filter for bidding reports and hands the chosen values back
 * through BiddingReportCallBack when Filter is tapped. biddingFilter inflates the sheet, fills the
 * top-count, operation-type and operator spinners, and wires the criteria chooser and the two date
 * pickers. Spinner listeners and the single-choice dialog write into instance fields. The Filter
 * button reads those fields plus the current view texts. The two date pickers share the calendars
 * and millisecond bounds, so picking one end of the range can rewrite the other end's text.
 * showSingleChoiceAlert is the list dialog behind the criteria chooser.
 */
package com.melvevia.ozzyrechargenew.com.Util.CustomFilterDialogUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.Api.Response.NumberListResponse;
import com.melvevia.ozzyrechargenew.com.Fragments.dto.OperatorList;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class BiddingReportCustomFilterDialog {

    /**
     * Checked position in the single-choice dialog; set from the caller's index, then updated on
     * each item click, and read when Select is pressed.
     */
    private int selectedIndex;
    /**
     * Kept so showSingleChoiceAlert can refuse to open a second list while this one is still
     * showing.
     */
    private AlertDialog singleChoiceDialog;
    private long from_mill;
    private long to_Mill;
    /**
     * Construction-time date used by both date pickers. currentMonth is stored 1-based, so the
     * pickers compare it with their 0-based month plus one.
     */
    private final int currentYear;
    private final int currentMonth;
    private final int currentDay;
    /**
     * Hold the last picked start and end across picker openings; each picker opens on its own
     * calendar's date, and either picker may rewrite the other calendar.
     */
    private Calendar myCalendarFrom;
    private Calendar myCalendarTo;

    Activity mActivity;

    //    Values passed back through the filter callback
    private int selectedTopValues, selectedOpTypeId, selectedOperatorId;
    private String rollID, selectedOperatorItem, selectedOpTypeItem;

    //    Criteria name to criteria id
    private HashMap<String, Integer> biddingCriteriaMap = new HashMap<>();

    /**
     * Called from the constructor. Field initializers run before the constructor body, so
     * oPTypeMap below already exists here even though it is declared later. Keys must match the
     * array labels exactly, because lookups use the displayed text.
     */
    void setMapData() {
        biddingCriteriaMap.put(":: Select Criteria ::", 0);
        biddingCriteriaMap.put("Bid Number", 2);
        biddingCriteriaMap.put("Customer MobileNo", 14);

        // Operation type 21 is the same value the operator list is filtered on in biddingFilter.
        oPTypeMap.put("Bidding", 21);


    }

    //    For Bidding Criteria
    private String[] biddingCriteriaArray = new String[]{":: Select Criteria ::", "Bid Number", "Customer MobileNo"};
    /**
     * Entries parsed as integers by the top spinner listener; "ALL" is the only non-numeric label
     * and is sent as 5000.
     */
    private String[] chooseTopArray = new String[]{"50", "100", "200", "500", "1000", "1500", "ALL"};


    //    For Operator and OpTypes
    private HashMap<String, Integer> oPTypeMap = new HashMap<>();
    private String[] oPTypeArray = new String[]{"Bidding"};


    //    For Bidding Dialog
    private HashMap<String, Integer> BiddingOperatorMap = new HashMap<>();
    /**
     * Filled per call with "Choose Operator" at index 0 followed by one name per matching
     * operator; BiddingOperatorMap maps each name to its operator id.
     */
    private String[] biddingOperatorArray;
    private ArrayList<OperatorList> biddingOpList = new ArrayList<>();


    /**
     * criteriaId is the criteria id from biddingCriteriaMap (0 when no criteria is chosen), and
     * criteriaText is the text typed for it.
     */
    public interface BiddingReportCallBack {
        void onSubmitClick(String from, String to, int top, int opType, int operator, int criteriaId, String criteriaText);
    }

    /**
     * Starts biddingOperatorArray empty so it is non-null before any operator list is read.
     */
    public BiddingReportCustomFilterDialog(Activity activity) {
        biddingOperatorArray = new String[]{};
        mActivity = activity;

        setMapData();
        //Date
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Both bounds start at construction time. to_Mill only changes when an end date is picked,
        // so the start picker compares against that value; from_mill follows the start either
        // picker sets.
        from_mill = calendar.getTimeInMillis();
        to_Mill = calendar.getTimeInMillis();
        // Both calendars start at the current moment, so the first time a picker opens it shows
        // today.
        myCalendarTo = Calendar.getInstance();
        myCalendarFrom = Calendar.getInstance();

        rollID = UtilMethods.INSTANCE.getRoleId(mActivity);
    }


    /**
     * opt selects the mode. "BiddingReport" shows the criteria controls, and
     * "BiddingResultDeclared" hides them. from, to, criteria and editTextValue prefill the sheet.
     * The spinners are filled fresh here, so the top, operation-type and operator values reach the
     * callback only through their selection listeners.
     */
    public void biddingFilter(String opt, String from,
                              String to, int top, int opTypeId, int operator,
                              int criteriaId, String criteria,
                              String editTextValue,
                              BiddingReportCallBack biddingReportCallBack) {


        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bidding_report_filter, null);

        LinearLayout linearLayout = sheetView.findViewById(R.id.container);

        LinearLayout startDateView = sheetView.findViewById(R.id.startDateView);
        AppCompatTextView startDateTV = sheetView.findViewById(R.id.startDate);
        startDateTV.setText(from);

        LinearLayout endDateView = sheetView.findViewById(R.id.endDateView);
        AppCompatTextView endDateTV = sheetView.findViewById(R.id.endDate);
        endDateTV.setText(to);

        LinearLayout OperatorView = sheetView.findViewById(R.id.OperatorView);
        Spinner OperatorSpinner = sheetView.findViewById(R.id.Operator);
        LinearLayout OPTypeView = sheetView.findViewById(R.id.OPTypeView);
        Spinner OPTypeSpinner = sheetView.findViewById(R.id.OPType);
        LinearLayout topChooserView = sheetView.findViewById(R.id.topChooserView);
        Spinner topChooserSpinner = sheetView.findViewById(R.id.topChooser);

        LinearLayout criteriaChooserView = sheetView.findViewById(R.id.criteriaChooserView);
        AppCompatTextView criteriaChooser = sheetView.findViewById(R.id.criteriaChooser);
        LinearLayout criteriaView = sheetView.findViewById(R.id.criteriaView);
        TextView criteriaTitle = sheetView.findViewById(R.id.criteriaTitle);
        AppCompatEditText criteriaEt = sheetView.findViewById(R.id.criteriaEt);

        Button filter = sheetView.findViewById(R.id.filter);

        // Any other opt leaves the criteria views as the layout defines them, and the Filter
        // button then sends nothing.
        if (opt.equalsIgnoreCase("BiddingResultDeclared")) {
            criteriaChooserView.setVisibility(View.GONE);
            criteriaView.setVisibility(View.GONE);
        } else if (opt.equalsIgnoreCase("BiddingReport")) {
            criteriaChooserView.setVisibility(View.VISIBLE);
            criteriaView.setVisibility(View.VISIBLE);
        }

        // criteria must be one of biddingCriteriaArray's labels. On submit the chooser text is
        // looked up in biddingCriteriaMap and unboxed.
        if (criteria != null && !criteria.isEmpty()) {
            criteriaChooser.setText(criteria);
        } else {
            criteriaChooser.setText(biddingCriteriaArray[0]);
        }

        // A non-zero criteriaId shows "Enter " plus the criteria label, e.g. 2 with "Bid Number"
        // gives "Enter Bid Number".
        criteriaTitle.setText(criteriaId != 0 ? "Enter "
                + criteria : "Enter Criteria");
        criteriaEt.setText(editTextValue);


        // Reuses the title just set so the hint and title start out identical.
        criteriaEt.setHint(criteriaTitle.getText());


        ArrayAdapter<String> adapter_top = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, chooseTopArray);
        adapter_top.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topChooserSpinner.setAdapter(adapter_top);
        topChooserSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // "ALL" becomes 5000; any other label is parsed as a number, e.g. "200" gives 200.
                selectedTopValues = topChooserSpinner.getSelectedItem().toString() != null &&
                        topChooserSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("ALL") ? 5000 : Integer.parseInt(topChooserSpinner.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        ArrayAdapter<String> adapter_oPTypes = new ArrayAdapter<>
                (mActivity, android.R.layout.simple_spinner_item, oPTypeArray);
        adapter_oPTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        OPTypeSpinner.setAdapter(adapter_oPTypes);
        OPTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Looks the label up in oPTypeMap; the only entry, "Bidding", yields 21.
                selectedOpTypeItem = OPTypeSpinner.getSelectedItem().toString();

                if (selectedOpTypeItem != null)
                    selectedOpTypeId = oPTypeMap.get(selectedOpTypeItem);
                else selectedOpTypeId = 0;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The operator list is stored as JSON and parsed with Gson. If it is absent, empty,
        // unparsable to an object, or has no operators of type 21, the operator row is hidden and
        // selectedOperatorId keeps its current field value.
        if (UtilMethods.INSTANCE.getNumberList(mActivity) != null && !UtilMethods.INSTANCE.getNumberList(mActivity).isEmpty()) {
            Gson gson = new Gson();
            NumberListResponse numberListResponse = gson.fromJson(UtilMethods.INSTANCE.getNumberList(mActivity), NumberListResponse.class);
            if (numberListResponse != null) {
                ArrayList<OperatorList> allOpList = numberListResponse.getData().getOperators();
                if (allOpList != null && allOpList.size() > 0) {

                    biddingOpList.clear();
                    for (OperatorList operatorList : allOpList) {
                        // Only operators whose type string trims to "21" are kept; a null type is
                        // skipped.
                        if (operatorList.getOpType() != null && operatorList.getOpType().trim().equalsIgnoreCase("21")) {
                            biddingOpList.add(operatorList);
                        }
                    }

                    if (biddingOpList != null && biddingOpList.size() > 0) {

                        // One extra slot for the placeholder. E.g. two operators named A with oid
                        // 5 and B with oid 9 give the array ["Choose Operator", "A", "B"] and the
                        // map {Choose Operator:0, A:5, B:9}.
                        biddingOperatorArray = new String[biddingOpList.size() + 1];
                        biddingOperatorArray[0] = "Choose Operator";
                        BiddingOperatorMap.put("Choose Operator", 0);

                        // Each oid is parsed from its string. If two operators share a name, the
                        // array lists both, but the map keeps the later oid.
                        for (int i = 0; i < biddingOpList.size(); i++) {
                            biddingOperatorArray[i + 1] = biddingOpList.get(i).getName();
                            BiddingOperatorMap.put(biddingOpList.get(i).getName(),
                                    Integer.parseInt(biddingOpList.get(i).getOid()));
                        }

                        ArrayAdapter<String> adapter_Operator = new ArrayAdapter<>
                                (mActivity, android.R.layout.simple_spinner_item, biddingOperatorArray);

                        adapter_Operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        OperatorSpinner.setAdapter(adapter_Operator);

                    } else {
                        OperatorView.setVisibility(View.GONE);
                    }

                } else {
                    OperatorView.setVisibility(View.GONE);
                }
            } else {
                OperatorView.setVisibility(View.GONE);
            }
        } else {
            OperatorView.setVisibility(View.GONE);
        }


        // The listener is attached even when the row is hidden. It only fires once the spinner has
        // an adapter.
        OperatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedOperatorItem = OperatorSpinner.getSelectedItem().toString();

                // Looks up the chosen name; the placeholder maps to 0.
                if (selectedOperatorItem != null)
                    selectedOperatorId = BiddingOperatorMap.get(selectedOperatorItem);

                else selectedOperatorId = 0;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        criteriaChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chooser's current text picks the pre-checked row. An empty text checks the
                // first row. Text not in biddingCriteriaArray gives -1 from indexOf, which leaves
                // no row checked.
                int idx = 0;
                if (criteriaChooser.getText().toString().length() == 0) {
                    idx = 0;
                } else {
                    idx = Arrays.asList(biddingCriteriaArray).indexOf(criteriaChooser.getText().toString());
                }

                showSingleChoiceAlert(biddingCriteriaArray, idx,
                        "Choose Criteria",
                        "Choose Any Criteria",
                        new CustomFilterDialog.SingleChoiceDialogCallBack() {
                            @Override
                            public void onPositiveClick(int which) {
                                // Shows the chosen label; on submit it is looked up again in
                                // biddingCriteriaMap, so the label and the map key must stay
                                // identical.
                                criteriaChooser.setText(biddingCriteriaArray[which]);
                                // Index 0 is the placeholder, so the prompt falls back to the
                                // generic "Enter Criteria".
                                if (which == 0) {
                                    criteriaTitle.setText("Enter Criteria");
                                    criteriaEt.setHint("Enter Criteria");
                                } else {
                                    criteriaTitle.setText("Enter " + biddingCriteriaArray[which]);
                                    criteriaEt.setHint("Enter " + biddingCriteriaArray[which]);
                                }
                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
            }
        });


        // Each tap opens a new picker over the same shared calendars and bounds.
        startDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                setDCFromDate(startDateTV, endDateTV);

            }

        });

        endDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                setDCToDate(startDateTV, endDateTV);

            }

        });

        filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The sheet is dismissed before the callback, so it closes even when no callback
                // is given.
                mBottomSheetDialog.dismiss();
                if (biddingReportCallBack != null) {

                    // In report mode the criteria id is the map value for the chooser text, e.g.
                    // "Customer MobileNo" sends 14 and the placeholder sends 0.
                    if (opt.equalsIgnoreCase("BiddingReport")) {
                        biddingReportCallBack.onSubmitClick(
                                startDateTV.getText().toString(),
                                endDateTV.getText().toString(),
                                selectedTopValues, selectedOpTypeId, selectedOperatorId,
                                biddingCriteriaMap.get(criteriaChooser.getText().toString()),
                                criteriaEt.getText().toString());

                    } else if (opt.equalsIgnoreCase("BiddingResultDeclared")) {
                        // In declared-result mode both criteria views were hidden above, so this
                        // sends 0 and an empty string unless something else made them visible.
                        biddingReportCallBack.onSubmitClick(
                                startDateTV.getText().toString(),
                                endDateTV.getText().toString(),
                                selectedTopValues, selectedOpTypeId, selectedOperatorId,
                                criteriaChooserView.getVisibility() == View.VISIBLE ?
                                        biddingCriteriaMap.get(criteriaChooser.getText().toString()) : 0,
                                criteriaView.getVisibility() == View.VISIBLE ?
                                        criteriaEt.getText().toString() : "");

                    }
                }
            }
        });


        // Content is attached only after every listener is wired, then the sheet is shown.
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

    }


    /**
     * After a start date is picked, the end date is rewritten to match a rule. The order of the
     * checks matters, because the first match wins. The month and year tests use the
     * construction-time date, not the time of the pick.
     */
    void setDCFromDate(TextView startTV, TextView endTV) {

        DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, which matches Calendar.MONTH directly.
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Both date texts use this pattern, e.g. 05 Mar 2024, so the texts sent on submit
                // share one format.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                startTV.setText(simpleDateFormat.format(myCalendarFrom.getTime()));
                from_mill = myCalendarFrom.getTimeInMillis();


                // A start after the stored end bound pulls the end onto the start.
                if (from_mill > to_Mill) {
                    endTV.setText(startTV.getText());
                    myCalendarTo.setTime(myCalendarFrom.getTime());

                } else if (currentDay == dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == year) {

                    // Start equals today: the range collapses to today alone.
                    endTV.setText(startTV.getText());
                    myCalendarTo.setTime(myCalendarFrom.getTime());

                } else if ((currentDay != dayOfMonth) && currentMonth == monthOfYear + 1 && currentYear == year) {
                    // Start earlier this month: end becomes yesterday, e.g. today the 10th and
                    // start the 3rd give an end on the 9th.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    endTV.setText(simpleDateFormat.format(calendar.getTime()));
                    myCalendarTo.setTime(calendar.getTime());

                } else if ((currentMonth != monthOfYear + 1 && currentYear == year)
                        || (currentMonth == monthOfYear + 1 && currentYear != year) ||
                        (currentMonth != monthOfYear + 1 && currentYear != year)) {

                    // Start in another month or year: end becomes the last day of the start's
                    // month. E.g. 15 Mar plus one month is 15 Apr, setting day 1 gives 1 Apr, and
                    // minus one day gives 31 Mar.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTime(myCalendarFrom.getTime());
                    calendar.add(Calendar.MONTH, 1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.add(Calendar.DATE, -1);

                    endTV.setText(simpleDateFormat.format(calendar.getTime()));
                    myCalendarTo.setTime(calendar.getTime());
                }


            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(mActivity, startDate,
                myCalendarFrom.get(Calendar.YEAR),
                myCalendarFrom.get(Calendar.MONTH), myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be picked in either picker.
        dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpDialog.show();
    }

    /**
     * Mirror of setDCFromDate for the end date: after an end is picked, the start text and
     * calendar are rewritten, then from_mill is refreshed from the start calendar.
     */
    void setDCToDate(TextView startTV, TextView endTV) {

        DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                endTV.setText(simpleDateFormat.format(myCalendarTo.getTime()));
                to_Mill = myCalendarTo.getTimeInMillis();
                // from_mill holds the last start bound, so an end earlier than it pulls the start
                // onto the end.
                if (from_mill > to_Mill) {

                    startTV.setText(endTV.getText());
                    myCalendarFrom.setTime(myCalendarTo.getTime());

                } else if (currentDay == dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == year) {

                    // End equals today: the start also becomes today.
                    startTV.setText(endTV.getText());
                    myCalendarFrom.setTime(myCalendarTo.getTime());
                } else if ((currentDay != dayOfMonth) && currentMonth == monthOfYear + 1 && currentYear == year) {
                    // End earlier this month: the start moves to the first of that month, e.g. an
                    // end on the 20th gives a start on the 1st.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTime(myCalendarTo.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    startTV.setText(simpleDateFormat.format(calendar.getTime()));
                    myCalendarFrom.setTime(calendar.getTime());
                } else if ((currentMonth != monthOfYear + 1 && currentYear == year)
                        || (currentMonth == monthOfYear + 1 && currentYear != year) ||
                        (currentMonth != monthOfYear + 1 && currentYear != year)) {
                    // End in another month or year gets the same first-of-month start, e.g. an end
                    // of 20 Feb gives a start of 1 Feb.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTime(myCalendarTo.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    startTV.setText(simpleDateFormat.format(calendar.getTime()));
                    myCalendarFrom.setTime(calendar.getTime());
                }
                // The next end picked is compared with the start shown now.
                from_mill = myCalendarFrom.getTimeInMillis();
            }
        };
        // Opens on the last picked end date, or today before any pick.
        DatePickerDialog dpDialog = new DatePickerDialog(mActivity, endDate,
                myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpDialog.show();
    }


    /**
     * Shows a single-choice list and passes the checked index to the callback on Select. Item
     * clicks only update selectedIndex, so nothing is reported until a button is pressed.
     */
    public void showSingleChoiceAlert(String[] strings, int clickedValue, String title,
                                      String emptyOption,
                                      CustomFilterDialog.SingleChoiceDialogCallBack singleChoiceDialogCallBack) {

        // Set before the showing-check, so a call made while a dialog is open still overwrites the
        // index that the open dialog will report.
        selectedIndex = clickedValue;

        if (singleChoiceDialog != null && singleChoiceDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        // An empty list shows emptyOption as a grey message in place of the rows.
        if (strings.length == 0) {
            builder.setMessage(Html.fromHtml("<font color='#646464'>" + emptyOption + "</font>"));
        }
        builder.setSingleChoiceItems(strings, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
            }
        });
        // Reports selectedIndex as last set, which is the pre-checked index if no row was clicked.
        builder.setPositiveButton("Select", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (singleChoiceDialogCallBack != null)
                    singleChoiceDialogCallBack.onPositiveClick(selectedIndex);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (singleChoiceDialogCallBack != null) singleChoiceDialogCallBack.onNegativeClick();
            }
        });
        // Stored so the check above can see this dialog while it is showing.
        singleChoiceDialog = builder.create();
        singleChoiceDialog.show();


    }


}
