/*
 * Tests the two bid report screens and BiddingReportCustomFilterDialog, the bottom sheet that
 * filters them. openReport refreshes the dashboard, runs the toolbar menu item with the given
 * title and builds the report from the started intent. openFilter, pickDate, chooseCriteria and
 * submit then drive the sheet as a user would. The sheet's date rules and the values it hands its
 * callback are checked on a bare Activity that needs only a signed-in user, and the last test
 * filters both report adapters directly.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BidSettingDetail;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReport;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.CustomFilterDialogUtils.BiddingReportCustomFilterDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bid report and the result report, opened from the dashboard's menu, and their filter sheet.
 */
public class BidReportsTest extends AppTest {

    /**
     * Day, short month name and year in US English: the form the sheet's date fields show and pass
     * to the callback.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    /** Opens the dashboard, refreshes it (caching the number list), and opens the report titled title. */
    private Activity openReport(String title, Class<? extends Activity> screen) throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        dashboard.findViewById(R.id.refreshOperator).performClick();
        settle();
        Menu menu = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Matches the title exactly; performIdentifierAction runs the item as a tap would.
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return report;
    }

    private static List<String> column(Activity report, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows((RecyclerView) report.findViewById(R.id.recycler_view))) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private static View openFilter(Activity report) {
        shadowOf(report).clickMenuItem(R.id.action_filter);
        // The sheet is the newest dialog, and its container holds every control the helpers look
        // up.
        return ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.container);
    }

    private static void pickDate(View sheet, int row, LocalDate date) {
        sheet.findViewById(row).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 and LocalDate months from 1, so March is 3 in LocalDate
        // and 2 in the picker.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the OK listener, which can move the other date, has run before the test reads
        // the fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks entry which of the criteria chooser. */
    private static void chooseCriteria(View sheet, int which) {
        sheet.findViewById(R.id.criteriaChooser).performClick();
        AlertDialog criteria = (AlertDialog) ShadowDialog.getLatestDialog();
        // which is the row position in the chooser's list; the row is selected first, then
        // confirmed with OK.
        shadowOf(criteria.getListView()).performItemClick(which);
        criteria.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sheetText(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private void submit(View sheet) throws InterruptedException {
        sheet.findViewById(R.id.filter).performClick();
        settle();
    }

    @Test
    public void bidReportLoadsTodayAndTheSheetReloadsItsRangeOperatorAndCriteria() throws Exception {
        Activity report = openReport("Bid Report", GetBidReportScreen.class);
        // With no filter the report shows today's bids only: a single bid numbered 5.
        assertEquals(List.of("5"), column(report, R.id.tv_BidNumber));
        assertEquals(List.of("Arun\n[9822222222]"), column(report, R.id.tv_CustomerName));

        View sheet = openFilter(report);
        // Moving the start three days back brings in an older bid, number 14, which also won as
        // 14.
        pickDate(sheet, R.id.startDateView, LocalDate.now().minusDays(3));
        submit(sheet);
        assertEquals(List.of("14"), column(report, R.id.tv_BidNumber));
        assertEquals(List.of("14"), column(report, R.id.tv_WinningNumber));

        sheet = openFilter(report);
        Spinner operators = sheet.findViewById(R.id.Operator);
        // Three entries with Evening Draw at position 2; position 1 picks an operator with no bids
        // in the range.
        assertEquals(3, operators.getAdapter().getCount());
        assertEquals("Evening Draw", operators.getAdapter().getItem(2));
        operators.setSelection(1);
        settle();
        submit(sheet);
        assertEquals(View.GONE, report.findViewById(R.id.recycler_view).getVisibility());
        // An empty answer hides the list and shows a message that names the range.
        assertTrue(lastMessage().startsWith("No Record Found ! between"));

        sheet = openFilter(report);
        pickDate(sheet, R.id.endDateView, LocalDate.now());
        // Criteria entry 2 is the customer mobile: the title and the hint both change, and the
        // typed number brings back the bid numbered 5.
        chooseCriteria(sheet, 2);
        assertEquals("Enter Customer MobileNo", sheetText(sheet, R.id.criteriaTitle));
        assertEquals("Enter Customer MobileNo", ((EditText) sheet.findViewById(R.id.criteriaEt)).getHint().toString());
        ((EditText) sheet.findViewById(R.id.criteriaEt)).setText("9822222222");
        submit(sheet);
        assertEquals(View.VISIBLE, report.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(List.of("5"), column(report, R.id.tv_BidNumber));
    }

    @Test
    public void resultReportLoadsDeclaredBidsOfTheRangeWithASheetWithoutCriteria() throws Exception {
        Activity report = openReport("Bid Result Report", BiddingResultDeclaredReportScreen.class);
        // Each result row joins the provider and the bid id in one text; today only bid 3 is
        // declared.
        assertEquals(List.of("Noon Draw\nBid Id: 3"), column(report, R.id.tv_CustomerName));
        assertEquals(List.of("7"), column(report, R.id.tv_WinningNumber));

        View sheet = openFilter(report);
        // This screen's sheet hides both criteria views, so results cannot be filtered by
        // criteria.
        assertEquals(View.GONE, sheet.findViewById(R.id.criteriaChooserView).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.criteriaView).getVisibility());
        pickDate(sheet, R.id.startDateView, LocalDate.now().minusDays(3));
        submit(sheet);
        assertEquals(List.of("Night Draw\nBid Id: 4"), column(report, R.id.tv_CustomerName));
        assertEquals(List.of("14"), column(report, R.id.tv_WinningNumber));

        sheet = openFilter(report);
        ((Spinner) sheet.findViewById(R.id.Operator)).setSelection(1);
        settle();
        submit(sheet);
        assertEquals(View.GONE, report.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(lastMessage().startsWith("No Record Found ! between"));
    }

    /** Opens the sheet on a bare screen and returns it; the last submit lands in submitted. */
    private View sheet(Activity activity, Object[] submitted) {
        // The callback stores from, to, top, operator and criteria in slots 0 to 4; opType and
        // text are dropped.
        new BiddingReportCustomFilterDialog(activity).biddingFilter("BiddingReport", "", "", 50, 21, 0, 0, "", "",
                (from, to, top, opType, operator, criteria, text) -> {
                    submitted[0] = from;
                    submitted[1] = to;
                    submitted[2] = top;
                    submitted[3] = operator;
                    submitted[4] = criteria;
                });
        return ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.container);
    }

    @Test
    public void sheetDateRulesKeepTheRange() throws Exception {
        signIn("101");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] submitted = new Object[5];
        LocalDate today = LocalDate.now();
        // The 15th of the month two months back, so that month has days on both sides of it.
        LocalDate earlier = today.minusMonths(2).withDayOfMonth(15);

        View sheet = sheet(activity, submitted);
        pickDate(sheet, R.id.startDateView, today);
        // With the start set to today, the end reads today as well.
        assertEquals(today.format(DAY), sheetText(sheet, R.id.endDate));
        pickDate(sheet, R.id.startDateView, earlier);
        // A start in an earlier month moves the end to that month's last day: a start on the 15th
        // of a 30-day month gives an end on the 30th.
        assertEquals(earlier.withDayOfMonth(earlier.lengthOfMonth()).format(DAY), sheetText(sheet, R.id.endDate));
        pickDate(sheet, R.id.endDateView, earlier.plusDays(3));
        // Setting the end to the 18th of that month moves the start to the 1st, so the range stays
        // within one month.
        assertEquals(earlier.withDayOfMonth(1).format(DAY), sheetText(sheet, R.id.startDate));
        pickDate(sheet, R.id.endDateView, today);
        // Setting the end to today moves the start to today too.
        assertEquals(today.format(DAY), sheetText(sheet, R.id.startDate));

        sheet = sheet(activity, submitted);
        pickDate(sheet, R.id.endDateView, earlier);
        pickDate(sheet, R.id.endDateView, earlier.plusDays(3));
        assertEquals(earlier.withDayOfMonth(1).format(DAY), sheetText(sheet, R.id.startDate));
        // A start on the 20th, after the end on the 18th, pulls the end to the 20th as well, so
        // submit sends that single day as both from and to.
        pickDate(sheet, R.id.startDateView, earlier.plusDays(5));
        assertEquals(earlier.plusDays(5).format(DAY), sheetText(sheet, R.id.endDate));
        submit(sheet);
        assertEquals(earlier.plusDays(5).format(DAY), submitted[0]);
        assertEquals(earlier.plusDays(5).format(DAY), submitted[1]);
    }

    @Test
    public void sheetSendsAllAs5000TheCriteriaIdAndHidesOperatorsWhenNoneAreCached() throws Exception {
        signIn("101");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] submitted = new Object[5];
        View sheet = sheet(activity, submitted);
        // No refresh ran in this test, so no operators are cached and the operator row is gone.
        assertEquals(View.GONE, sheet.findViewById(R.id.OperatorView).getVisibility());
        Spinner top = sheet.findViewById(R.id.topChooser);
        // The last entry of the top chooser is the all option, which reaches the callback as 5000.
        top.setSelection(top.getAdapter().getCount() - 1);
        settle();
        chooseCriteria(sheet, 1);
        assertEquals("Enter Bid Number", sheetText(sheet, R.id.criteriaTitle));
        submit(sheet);
        assertEquals(5000, submitted[2]);
        // Criteria entry 1, Bid Number, is sent as id 2, while entry 0, the plain Criteria prompt,
        // is sent as 0.
        assertEquals(2, submitted[4]);

        sheet = sheet(activity, submitted);
        chooseCriteria(sheet, 0);
        assertEquals("Enter Criteria", sheetText(sheet, R.id.criteriaTitle));
        submit(sheet);
        assertEquals(0, submitted[4]);
    }

    @Test
    public void reportAdaptersFilterByProviderIgnoringCaseAndDropNullProviders() {
        List<GetBiddingReport> bids = new ArrayList<>();
        List<BidSettingDetail> results = new ArrayList<>();
        // Three providers, one of them null, fed identically to both adapters.
        for (String provider : new String[]{"Noon Draw", "Night Draw", null}) {
            bids.add(new GetBiddingReport());
            bids.get(bids.size() - 1).setBidProvider(provider);
            results.add(new BidSettingDetail());
            results.get(results.size() - 1).setBidProvider(provider);
        }
        GetBiddingReportAdapter bidAdapter = new GetBiddingReportAdapter(context, bids);
        ResultDeclaredReportAdapter resultAdapter = new ResultDeclaredReportAdapter(context, results);
        // NOON matches one row whatever its case; draw matches the two named rows and drops the
        // null one; an empty filter brings back all three, null included.
        bidAdapter.filter("NOON");
        resultAdapter.filter("NOON");
        assertEquals(1, bidAdapter.getItemCount());
        assertEquals(1, resultAdapter.getItemCount());
        bidAdapter.filter("draw");
        resultAdapter.filter("draw");
        assertEquals(2, bidAdapter.getItemCount());
        assertEquals(2, resultAdapter.getItemCount());
        bidAdapter.filter("");
        resultAdapter.filter("");
        assertEquals(3, bidAdapter.getItemCount());
        assertEquals(3, resultAdapter.getItemCount());
    }
}
