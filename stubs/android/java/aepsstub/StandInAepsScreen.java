package aepsstub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * STAND-IN (stubs/android): the common screen of the two AEPS SDK stand-ins. The real SDKs read a
 * fingerprint device and talk to a bank; this one keeps one account in memory and lets the user
 * pick a transaction: balance enquiry, cash withdrawal of the typed amount (declined above the
 * balance), or mini statement. Back returns a cancelled result. Subclasses turn the outcome into
 * their SDK's result extras.
 */
public abstract class StandInAepsScreen extends Activity {

    public static final int BALANCE = 0, WITHDRAWAL = 1, MINI_STATEMENT = 2;

    /** The account the stand-in bank keeps, and its statement lines. */
    protected static double accountBalance = 5000;
    protected static final ArrayList<String> statement = new ArrayList<>();

    protected EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("AEPS stand-in\n" + describe());
        layout.addView(title);
        amount = new EditText(this);
        amount.setHint("Amount");
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        layout.addView(amount);
        addButton(layout, "Balance Enquiry", BALANCE);
        addButton(layout, "Cash Withdrawal", WITHDRAWAL);
        addButton(layout, "Mini Statement", MINI_STATEMENT);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, final int kind) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(view -> transact(kind));
        layout.addView(button);
    }

    private void transact(int kind) {
        String typed = amount.getText().toString().trim();
        double value = typed.isEmpty() ? 0 : Double.parseDouble(typed);
        if (kind == WITHDRAWAL && (value <= 0 || value > accountBalance)) {
            finishWith(declined(kind, value <= 0 ? "Invalid amount" : "Insufficient balance"));
            return;
        }
        if (kind == WITHDRAWAL) {
            accountBalance -= value;
            statement.add(String.format(Locale.US, "DR %.2f", value));
        }
        finishWith(approved(kind, value));
    }

    /** What the screen was opened with, shown under its title. */
    protected abstract String describe();

    /** The result of an approved transaction. */
    protected abstract Intent approved(int kind, double amount);

    /** The result of a transaction the bank declined. */
    protected abstract Intent declined(int kind, String reason);

    /** The result of leaving without a transaction. */
    protected abstract Intent cancelled();

    protected void finishWith(Intent result) {
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, cancelled());
        finish();
    }
}
