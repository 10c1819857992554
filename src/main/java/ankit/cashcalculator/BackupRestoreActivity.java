/*
 * Exports the transactions table to a JSON document the user chooses, and imports one back. Two
 * storage-access launchers are registered in onCreate, and their results reach BackupRestoreHolder
 * with kinds 0 and 1. backup reads the transactions through the database executor and writes one
 * JSON object per row. restore parses the whole file first, then deletes the saved rows and
 * inserts the backup's, waiting on each task. Both report the outcome through showStatus.
 */
package ankit.cashcalculator;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import ankit.cashcalculator.ui.ActivityBackupRestoreBinding;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Backs up all saved transactions to a JSON file the user picks (storage access framework) and
 * restores such a file, replacing the saved transactions with the backup's.
 */
public class BackupRestoreActivity extends BaseActivity {
    public ActivityBackupRestoreBinding binding;
    public TransactionViewModel viewModel;
    public ActivityResultLauncher<String> backupLauncher;
    public ActivityResultLauncher<String[]> restoreLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.backup_title);
        binding = (ActivityBackupRestoreBinding) DataBindingUtil.setContentView(this, 2131558429);
        viewModel = (TransactionViewModel) new CurrencyDatabaseHolder(this).get(TransactionViewModel.class);
        // Launchers have to be registered in onCreate, before the activity starts; the picked Uri
        // goes to BackupRestoreHolder kind 0.
        backupLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"),
                new BackupRestoreHolder(this, 0));
        restoreLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(),
                new BackupRestoreHolder(this, 1));
        // The string is the file name the system picker suggests; the user may change it.
        binding.backupButton.setOnClickListener(view -> backupLauncher.launch("cash_calculator_backup.json"));
        // Several MIME types are accepted, so a backup saved or shared under a generic type can
        // still be picked.
        binding.restoreButton.setOnClickListener(view -> restoreLauncher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"}));
    }

    /** Writes every saved transaction, with its columns, into the picked file. */
    public final void backup(Uri uri) {
        try {
            // get() blocks until the executor has run the task, so the export holds the rows as
            // they stood at that moment.
            List<Transaction> transactions = (List<Transaction>) CashCalculatorDatabase.executor
                    .submit(new TransactionListTask(viewModel.repository, 0)).get();
            JSONArray rows = new JSONArray();
            for (Transaction transaction : transactions) {
                JSONObject row = new JSONObject();
                row.put("_id", transaction.id);
                row.put("date", transaction.date);
                row.put("notes", transaction.notes);
                row.put("noOfNotes", transaction.noOfNotes);
                row.put("totalAmount", transaction.totalAmount);
                row.put("onlineAmount", transaction.onlineAmount);
                row.put("finalAmount", transaction.finalAmount);
                row.put("details", transaction.details);
                row.put("paidOrReceived", transaction.paidOrReceived);
                // The note rows are nested as a JSON string, not an array; restore reads them back
                // with optString and ListJsonParser.
                row.put("notesDetailsArray", new Gson().toJson(transaction.notesDetailsArray));
                rows.put(row);
            }
            // Mode "wt" truncates the file first, so writing over a longer earlier backup leaves
            // none of its bytes behind.
            try (OutputStream out = getContentResolver().openOutputStream(uri, "wt")) {
                out.write(rows.toString().getBytes("UTF-8"));
            }
            showStatus(getResources().getString(R.string.backup_done, transactions.size()));
        } catch (InterruptedException | ExecutionException | JSONException | IOException e) {
            e.printStackTrace();
            showStatus(getResources().getString(R.string.backup_failed));
        }
    }

    /** Reads a backup file, deletes the saved transactions and inserts the backup's under their ids. */
    public final void restore(Uri uri) {
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                byte[] buffer = new byte[8192];
                // Copies the stream in 8 KB chunks until read returns -1 at end of stream, or 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8, matching what backup writes.
            JSONArray rows = new JSONArray(text.toString("UTF-8"));
            List<Transaction> restored = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Required fields use getLong, getInt and getDouble, which throw JSONException
                // when a key is missing, so a malformed file fails here, before any saved row is
                // deleted; notes, details, type and note rows fall back to null.
                Transaction transaction = new Transaction(row.getLong("date"), row.optString("notes", null),
                        row.getInt("noOfNotes"), row.getDouble("totalAmount"), row.getDouble("onlineAmount"),
                        row.getDouble("finalAmount"), row.optString("details", null), row.optString("paidOrReceived", null),
                        ListJsonParser.parseList(row.optString("notesDetailsArray", null)));
                // Each restored row keeps its id from the backup.
                transaction.id = row.getInt("_id");
                restored.add(transaction);
            }
            // The current rows are read only after the whole backup has parsed.
            List<Transaction> saved = (List<Transaction>) CashCalculatorDatabase.executor
                    .submit(new TransactionListTask(viewModel.repository, 0)).get();
            for (Transaction transaction : saved) {
                // TransactionWriteTask's default operation is the delete.
                CashCalculatorDatabase.executor.submit(new TransactionWriteTask(viewModel.repository, transaction, 2)).get();
            }
            for (Transaction transaction : restored) {
                // Each insert is awaited in turn, in the file's order.
                CashCalculatorDatabase.executor.submit(new TransactionWriteTask(viewModel.repository, transaction, 0)).get();
            }
            // The count shown is the number of objects in the file.
            showStatus(getResources().getString(R.string.restore_done, rows.length()));
        } catch (InterruptedException | ExecutionException | JSONException | IOException e) {
            e.printStackTrace();
            showStatus(getResources().getString(R.string.backup_failed));
        }
    }

    public final void showStatus(String text) {
        binding.statusText.setText(text);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
