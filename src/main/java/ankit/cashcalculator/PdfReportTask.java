/*
 * Builds a transaction report as a PDF on a worker thread, then announces it and shares or opens
 * it on the UI thread. One class serves both steps, and the constructor's argument order picks the
 * step. The build step reads the activity's date range, totals and PDF uri, writes a header, a
 * five-column transaction table and a totals table, and stores the result uri in
 * activity.exportUri. It then posts a new instance in the other mode through runOnUiThread. The UI
 * step dismisses activity.loadingDialog and uses exportUri with the activity's pendingShare and
 * pendingView flags to choose between a share chooser, a PDF viewer and a toast. The two steps
 * share state only through TransactionActivity fields, so exportUri must be set before the UI step
 * runs.
 */
package ankit.cashcalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import render.TextImages;
import format.CurrencyFormatter;
import format.DateFormatter;

/**
 * Runnable whose work is fixed at construction through mode. The same object type is queued twice:
 * first on a worker thread to build the report, then on the UI thread to present it.
 */
public final class PdfReportTask implements Runnable {
    // 0 builds the PDF report, 1 shows and shares the finished report on the UI thread
    public final int mode;
    /**
     * Source of the date range, totals, pdfUri, loading dialog and pending flags. The build step
     * also writes exportUri back onto it.
     */
    public final TransactionActivity activity;
    /**
     * Uris sent together in the share intent. The UI step appends the report uri to this list
     * itself, so the caller's list grows by one each time that step runs.
     */
    public final ArrayList<Uri> attachments;
    /**
     * Rows of the report. A null list marks a failed load, and the build step then skips all
     * writing.
     */
    public final List<TransactionEntity> transactions;

    /**
     * Same parameters as the other constructor in a different order (attachments before
     * transactions). This order selects mode 1, so swapping the two arguments at a call site runs
     * the other step.
     */
    public PdfReportTask(TransactionActivity activity, ArrayList<Uri> attachments, List<TransactionEntity> transactions) {
        mode = 1;
        this.activity = activity;
        this.attachments = attachments;
        this.transactions = transactions;
    }

    @Override
    public final void run() {
        // Mode 0 builds the PDF. Any other value falls into default, which is the UI step.
        switch (mode) {
            case 0: {
            // A failed load leaves no list: nothing is written, and the UI step below then
            // closes the spinner and says that no file was made (exportUri is still null).
            if (transactions == null) {
                activity.runOnUiThread(new PdfReportTask(activity, attachments, transactions));
                return;
            }
            // Builds today's date as a zero-padded year-month-day string. Calendar.MONTH counts
            // from zero, so month index 2 plus one prints as "03", and day 5 prints as "05" under
            // the "00" pattern.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            DecimalFormat df = new DecimalFormat("00");
            df.setRoundingMode(RoundingMode.DOWN);
            String yearS = df.format((double) year);
            String monthS = df.format((double) month + 1);
            String dayS = df.format((double) day);
            String date = yearS + "-" + monthS + "-" + dayS;
            date = DateFormatter.localize(activity, date);
            String dateS = DateFormatter.localize(activity, date);
            // Only when both ends of a range are set does the subtitle become "start <to> end".
            // Otherwise it stays today's date.
            if (activity.startDate != null && activity.endDate != null) {
                dateS = DateFormatter.localize(activity, activity.startDate);
                String endDate = DateFormatter.localize(activity, activity.endDate);
                dateS= new StringBuilder(dateS).append(" ").append(activity.getResources().getString(R.string.to)).append(" ").append(endDate).toString();
            }
            // Net of the two activity totals, for example 500 - 120 = 380. It is negative when
            // expenses exceed income.
            double totalBalance = activity.totalIncome - activity.totalExpense;

            // Target for the output on Android 10 and later. Older versions write to a file built
            // from f instead.
            Uri exportFileUri = activity.pdfUri;
            // Get YYYY-MM-DD date for pdf file naming
            Calendar calendarNow = Calendar.getInstance();
            int yearNow = calendarNow.get(Calendar.YEAR);
            int monthNow = calendarNow.get(Calendar.MONTH);
            int dayNow = calendarNow.get(Calendar.DATE);
            DecimalFormat dfn = new DecimalFormat("00");
            dfn.setRoundingMode(RoundingMode.DOWN);
            String yearNowStr = dfn.format((double) yearNow);
            String monthNowStr = dfn.format((double) monthNow + 1);
            String dayNowStr = dfn.format((double) dayNow);
            String dateFileName = yearNowStr + "-" + monthNowStr + "-" + dayNowStr;
            dateFileName = DateFormatter.localize(activity, dateFileName);
            // File name of the form year-month-day.pdf. It is used only on the pre-Android-10
            // storage path.
            String f = dateFileName + ".pdf";
            // The language code drives the layout. ar and ur get right-to-left tables, a wider set
            // of languages gets header dates drawn as images, and only ar gets amounts drawn as
            // images.
            String language = Locale.getDefault().getLanguage();
            // Create pdf
            final PdfPTable table = new PdfPTable(5);
            try {
                // Relative widths that sum to 12, so the first column takes 2/12 of the table
                // width. For ar and ur a different width set replaces them, and the run direction
                // is reversed.
                table.setWidths(new float[]{2, 3, 3, 2, 2});
                if(language.equals("ar")||language.equals("ur")) {
                    table.setWidths(new float[]{2,2,3,3,2});
                    table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                }
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            // Each font is loaded the same way. On failure the exception is printed, the variable
            // stays null, and the build goes on with whatever fonts did load.
            BaseFont bfGujarati = null;
            try {
                bfGujarati = BaseFont.createFont("res/font/notoserifgujarati.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont bengali = null;
            try {
                bengali = BaseFont.createFont("res/font/notoserifbengali.ttf","Identity-H", true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont sans = null;
            try {
                sans = BaseFont.createFont("res/font/noto_sans.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont arabic = null;
            try {
                arabic = BaseFont.createFont("res/font/notonaskharabic_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont tamil = null;
            try {
                tamil = BaseFont.createFont("res/font/notoseriftamil_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont telugu = null;
            try {
                telugu = BaseFont.createFont("res/font/notosanstelugu_regular.ttf.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont malayalam = null;
            try {
                malayalam = BaseFont.createFont("res/font/notoserifmalayalam_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont kannada = null;
            try {
                kannada = BaseFont.createFont("res/font/notosanskannada_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont gurmukhi = null;
            try {
                gurmukhi = BaseFont.createFont("res/font/notosansgurmukhi_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseFont thai = null;
            try {
                thai = BaseFont.createFont("res/font/notoserifthai_regular.ttf","Identity-H",true);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Font arabicTiny = new Font(arabic, 12);
            Font gujaratiTiny = new Font(bfGujarati,12);
            Font bengaliTiny = new Font(bengali,12);
            Font sansTiny = new Font(sans,12);
            Font tamilTiny = new Font(tamil,12);
            Font teluguTiny = new Font(telugu,12);
            Font malayalamTiny = new Font(malayalam,12);
            Font kannadaTiny = new Font(kannada,12);
            Font gurmukhiTiny = new Font(gurmukhi,12);
            Font thaiTiny = new Font(thai,12);
            // A FontSelector gives each character the first added font that has a glyph for it.
            // The add order below is therefore a priority order, with the Arabic font first and
            // sans fourth. The tiny set uses 12 pt and the small set uses 14 pt.
            FontSelector fontSelectorTiny = new FontSelector();
            fontSelectorTiny.addFont(arabicTiny);
            fontSelectorTiny.addFont(gujaratiTiny);
            fontSelectorTiny.addFont(bengaliTiny);
            fontSelectorTiny.addFont(sansTiny);
            fontSelectorTiny.addFont(tamilTiny);
            fontSelectorTiny.addFont(teluguTiny);
            fontSelectorTiny.addFont(malayalamTiny);
            fontSelectorTiny.addFont(kannadaTiny);
            fontSelectorTiny.addFont(gurmukhiTiny);
            fontSelectorTiny.addFont(thaiTiny);

            Font arabicSmall = new Font(arabic, 14);
            Font gujaratiSmall = new Font(bfGujarati, 14);
            Font bengaliSmall = new Font(bengali, 14);
            Font sansSmall = new Font(sans, 14);
            Font tamilSmall = new Font(tamil, 14);
            Font teluguSmall = new Font(telugu, 14);
            Font malayalamSmall = new Font(malayalam,14);
            Font kannadaSmall = new Font(kannada,14);
            Font gurmukhiSmall = new Font(gurmukhi,14);
            Font thaiSmall = new Font(thai,14);
            FontSelector fontSelectorSmall = new FontSelector();
            fontSelectorSmall.addFont(arabicSmall);
            fontSelectorSmall.addFont(gujaratiSmall);
            fontSelectorSmall.addFont(bengaliSmall);
            fontSelectorSmall.addFont(sansSmall);
            fontSelectorSmall.addFont(tamilSmall);
            fontSelectorSmall.addFont(teluguSmall);
            fontSelectorSmall.addFont(malayalamSmall);
            fontSelectorSmall.addFont(kannadaSmall);
            fontSelectorSmall.addFont(gurmukhiSmall);
            fontSelectorSmall.addFont(thaiSmall);

            // The writer is attached to this document in one of the two branches below. Whether
            // that succeeded is judged later only by writer being non-null.
            Document document = new Document();
            // On Android 10 and later, write through the export uri
            ParcelFileDescriptor pfd = null;
            File file = null;
            PdfWriter writer = null;
            // On Android 10 and later the export uri is opened for writing. If opening throws, pfd
            // stays null, no writer is created, and exportUri ends up null.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                try {
                    pfd = activity.getContentResolver().openFileDescriptor(exportFileUri, "w");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (pfd !=null){
                    try {
                        writer = PdfWriter.getInstance(document, new FileOutputStream(pfd.getFileDescriptor()));
                    } catch (DocumentException e) {
                    }
                }
            }
            else{
                // Before Android 10, write into a folder on external storage
                File exportDir = Environment.getExternalStorageDirectory();
                // Folder named after the report_cap string under external storage. It is created
                // when missing; the mkdirs result is not checked.
                File folder = new File(exportDir.getAbsolutePath() + "/" + activity.getResources().getString(R.string.report_cap));
                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }
                file = new File(folder, f);
                try{
                    writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                } catch (DocumentException | FileNotFoundException e) {
                }
            }
            // Opened whether or not a writer was attached. Everything added after this point goes
            // to that writer.
            document.open();
            // The two int colors are Android colors for header text images. The BaseColor values
            // are light iText backgrounds for the income, expense and blue cells.
            int forestGreen = Color.rgb(27,94,32);
            int darkRed = Color.rgb(155,11,13);
            BaseColor forestGreenCo = new BaseColor(224,242,241);
            BaseColor darkRedCo = new BaseColor(255,235,238);
            BaseColor blueCo = new BaseColor(227,242,253);
            // One paint object is shared by every createTextImage call below. Each call also
            // passes its own size and color arguments.
            TextPaint paintImage = new TextPaint();
            paintImage.setTextSize(24);
            paintImage.setStyle(Paint.Style.FILL);
            paintImage.setAntiAlias(true);
            paintImage.setStrokeJoin(Paint.Join.ROUND);
            paintImage.setStrokeWidth(12);
            paintImage.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            // For these languages the file-name date is placed as the Image from
            // TextImages.createTextImage in a borderless one-cell table at 80% width. All other
            // languages get a right-aligned text paragraph set through fontSelectorTiny.
            if(language.equals("ur")||language.equals("th")||language.equals("hi")||language.equals("gu")||language.equals("ru")||language.equals("ar")||language.equals("zh")||language.equals("ja")||language.equals("ko")) {
                PdfPTable table1 = new PdfPTable(1);
                table1.setWidthPercentage(80);
                table1.setHorizontalAlignment(Element.ALIGN_CENTER);
                PdfPCell smallCell = new PdfPCell();
                smallCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                smallCell.setVerticalAlignment(Element.ALIGN_LEFT);
                smallCell.setBorder(0);
                smallCell.setPadding(2f);
                Image image = TextImages.createTextImage(paintImage, dateFileName,500 , (float) 18, Color.BLACK);
                image.setAlignment(Element.ALIGN_LEFT);
                smallCell.setImage(image);
                table1.addCell(smallCell);
                try {
                    document.add(table1);
                } catch (DocumentException e) {
                }
            }
            else {
                Paragraph paragraph1 = new Paragraph();
                paragraph1.setAlignment(Element.ALIGN_RIGHT);
                Phrase phrase1 = new Phrase(fontSelectorTiny.process(dateFileName));
                paragraph1.add(phrase1);
                try {
                    document.add(paragraph1);
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
            Paragraph paragraph0 = new Paragraph();
            paragraph0.setAlignment(Element.ALIGN_CENTER);
            // Title: the report_cap string as an image in a borderless one-cell table at half the
            // page width, centred.
            PdfPTable table0 = new PdfPTable(1);
            table0.setWidthPercentage(50);
            table0.setHorizontalAlignment(Element.ALIGN_CENTER);
            PdfPCell medCell = new PdfPCell();
            medCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            medCell.setVerticalAlignment(Element.ALIGN_LEFT);
            medCell.setBorder(0);
            medCell.setPadding(4f);
            Image image=TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.report_cap), 350, (float) 26, Color.BLACK);
            image.setAlignment(Element.ALIGN_LEFT);
            medCell.setImage(image);
            table0.addCell(medCell);
            try {
                document.add(table0);
            } catch (DocumentException e) {
            }
            try {
                // An empty centred paragraph added after the title table.
                document.add(paragraph0);
            } catch (DocumentException e) {
            }
            // Subtitle with the date or date range. It uses the same language split as the
            // file-name date, with an image table for the listed languages and text otherwise.
            if(language.equals("ur")||language.equals("th")||language.equals("hi")||language.equals("gu")||language.equals("ru")||language.equals("ar")||language.equals("zh")||language.equals("ja")||language.equals("ko")) {
                PdfPTable table2 = new PdfPTable(1);
                table2.setWidthPercentage(80);
                table2.setHorizontalAlignment(Element.ALIGN_CENTER);
                PdfPCell smallCell = new PdfPCell();
                smallCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                smallCell.setVerticalAlignment(Element.ALIGN_LEFT);
                smallCell.setBorder(0);
                smallCell.setPadding(2f);
                Image dateImage = TextImages.createTextImage(paintImage, dateS,500 , (float) 18, Color.BLACK);
                dateImage.setAlignment(Element.ALIGN_LEFT);
                smallCell.setImage(dateImage);
                table2.addCell(smallCell);
                try {
                    document.add(table2);
                } catch (DocumentException e) {
                }
            }
            else{
                Paragraph paragraph = new Paragraph();
                paragraph.setAlignment(Element.ALIGN_CENTER);
                // The two trailing newlines leave blank lines between the subtitle and the
                // transaction table on the text path.
                Phrase phrase = new Phrase(fontSelectorSmall.process(dateS + "\n\n"));
                paragraph.add(phrase);
                try {
                    document.add(paragraph);
                } catch (DocumentException e) {
                }
            }
            // All header and total labels are built here as images. The three total cells are not
            // added until the totals table is built further down.
            PdfPCell cellDate = new PdfPCell();
            Image image30= TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.date), 135, (float) 24, Color.BLACK);
            cellDate.setImage(image30);
            PdfPCell cellDetails = new PdfPCell();
            Image image31 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.details_), 180, (float) 24, Color.BLACK);
            cellDetails.setImage(image31);
            PdfPCell cellNotes = new PdfPCell();
            Image image32 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.categories), 180, (float) 24, Color.BLACK);
            cellNotes.setImage(image32);
            PdfPCell cellIncome = new PdfPCell();
            Image image33 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.to_receive), 135, (float) 24, forestGreen);
            cellIncome.setImage(image33);
            PdfPCell cellExpense = new PdfPCell();
            Image image34 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.to_give), 135, (float) 24, darkRed);
            cellExpense.setImage(image34);
            PdfPCell cellTotalIncome = new PdfPCell();
            Image image36 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.total_received), 200, (float) 24, forestGreen);
            cellTotalIncome.setImage(image36);
            PdfPCell cellTotalExpense = new PdfPCell();
            Image image37 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.total_given), 200, (float) 24, darkRed);
            cellTotalExpense.setImage(image37);
            PdfPCell cellTotalBalance = new PdfPCell();
            Image image38 = TextImages.createTextImage(paintImage, activity.getResources().getString(R.string.total_balance), 200, (float) 24, Color.BLACK);
            cellTotalBalance.setImage(image38);
            cellDate.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellDate.setVerticalAlignment(Element.ALIGN_CENTER);
            cellDate.setPadding(6f);
            table.addCell(cellDate);
            cellDetails.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellDetails.setVerticalAlignment(Element.ALIGN_CENTER);
            cellDetails.setPadding(6f);
            table.addCell(cellDetails);
            cellNotes.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellNotes.setVerticalAlignment(Element.ALIGN_CENTER);
            cellNotes.setPadding(6f);
            table.addCell(cellNotes);
            cellIncome.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellIncome.setVerticalAlignment(Element.ALIGN_CENTER);
            cellIncome.setPadding(6f);
            table.addCell(cellIncome);
            cellExpense.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellExpense.setVerticalAlignment(Element.ALIGN_CENTER);
            cellExpense.setPadding(6f);
            table.addCell(cellExpense);
            // Marks the first row as a header, so iText repeats it at the top of each page the
            // table spans.
            table.setHeaderRows(1);
            // Totals are formatted once, before the loop. The balance uses the derived net rather
            // than a stored activity field.
            String totalIncome = CurrencyFormatter.format(activity.totalIncome, activity);
            String totalExpense = CurrencyFormatter.format(activity.totalExpense, activity);
            String totalBalance1 = CurrencyFormatter.format(totalBalance, activity);
            int transactionSize = transactions.size();
            // One row per transaction
            for (int i = 0; i < transactionSize; i++) {
                // The timestamp is read as milliseconds since the epoch, formatted as
                // year-month-day in the default locale, then passed through
                // DateFormatter.localize.
                Date date1 = new Date(transactions.get(i).timestamp);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String key = DateFormatter.localize(activity, formatter.format(date1));
                String note = transactions.get(i).note;
                String value = transactions.get(i).description;
                PdfPCell cell3 = new PdfPCell();
                Image image39 = TextImages.createTextImage(paintImage, key, 160, (float) 24, Color.BLACK);
                cell3.setImage(image39);
                PdfPCell cell4 = new PdfPCell();
                Image image40 = TextImages.createTextImage(paintImage, value, 190, (float) 24, Color.BLACK);
                cell4.setImage(image40);
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell3.setVerticalAlignment(Element.ALIGN_CENTER);
                cell3.setPadding(6f);
                table.addCell(cell3);
                cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell4.setVerticalAlignment(Element.ALIGN_CENTER);
                cell4.setPadding(6f);
                table.addCell(cell4);
                PdfPCell cell5 = new PdfPCell();
                cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell5.setVerticalAlignment(Element.ALIGN_CENTER);
                cell5.setPadding(6f);
                // A null or empty note leaves cell5 without an image. The cell is still added,
                // which keeps the row at five cells.
                if (!TextUtils.isEmpty(note)) {
                    Image image41 = TextImages.createTextImage(paintImage, note, 180, (float) 24, Color.BLACK);
                    cell5.setImage(image41);
                }
                table.addCell(cell5);
                String category = transactions.get(i).type;
                double amount = transactions.get(i).amount;
                // Both strings start empty, so the column a row does not use gets a blank cell
                // rather than a missing one. For example, a "Paid" row of 50 fills only amount2,
                // and amount1 stays "".
                String amount1 = "";
                String amount2 = "";
                // Paid amounts go into the second (red) column, all others into the first (green) one
                if (category.equals("Paid")) {
                    amount2 = CurrencyFormatter.format(amount, activity);
                } else {
                    amount1 = CurrencyFormatter.format(amount, activity);
                }
                // Create the table content
                if(language.equals("ar")) {
                    PdfPCell incomeCell = new PdfPCell();
                    incomeCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    incomeCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    incomeCell.setBackgroundColor(forestGreenCo);
                    incomeCell.setPaddingRight(2f);
                    incomeCell.setPaddingRight(2f);
                    incomeCell.setPaddingBottom(2f);
                    incomeCell.setPaddingTop(2f);
                    Image image42 = TextImages.createTextImage(paintImage, amount1,170 , (float) 24, Color.BLACK);
                    image42.setAlignment(Element.ALIGN_CENTER);
                    incomeCell.setImage(image42);
                    table.addCell(incomeCell);
                    PdfPCell expenseCell = new PdfPCell();
                    expenseCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    expenseCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    expenseCell.setBackgroundColor(darkRedCo);
                    expenseCell.setPaddingRight(2f);
                    expenseCell.setPaddingRight(2f);
                    expenseCell.setPaddingBottom(2f);
                    expenseCell.setPaddingTop(2f);
                    Image image43 = TextImages.createTextImage(paintImage, amount2,170 , (float) 24, Color.BLACK);
                    image43.setAlignment(Element.ALIGN_CENTER);
                    expenseCell.setImage(image43);
                    table.addCell(expenseCell);
                }
                else {
                    PdfPCell incomeCell = new PdfPCell(new Phrase(fontSelectorSmall.process(amount1)));
                    incomeCell.setBackgroundColor(forestGreenCo);
                    incomeCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    incomeCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    incomeCell.setPadding(6f);
                    PdfPCell expenseCell = new PdfPCell(new Phrase(fontSelectorSmall.process(amount2)));
                    expenseCell.setBackgroundColor(darkRedCo);
                    expenseCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    expenseCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    expenseCell.setPadding(6f);
                    table.addCell(incomeCell);
                    table.addCell(expenseCell);
                }
                // Sets the table to 110% of the content width. It runs once per row, so an empty
                // transaction list leaves iText's default width in place.
                table.setWidthPercentage(110);
            }
            try {
                // The whole table is added in one call, after every row is in place.
                document.add(table);
            } catch (DocumentException e) {
            }
            Paragraph paragraph2 = new Paragraph();
            // Blank lines between the transaction table and the totals table.
            Phrase phrase2 = fontSelectorSmall.process("\n \n");
            paragraph2.add(phrase2);
            try {
                document.add(paragraph2);
            } catch (DocumentException e) {
            }
            // Two columns of label and value over three rows: received, given and balance. For ar
            // and ur the run direction is reversed, as with the main table.
            PdfPTable table1 = new PdfPTable(2);
            table1.setWidthPercentage(50);
            if(language.equals("ar")||language.equals("ur")) {
                table1.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            }
            cellTotalIncome.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTotalIncome.setVerticalAlignment(Element.ALIGN_CENTER);
            cellTotalIncome.setPadding(6f);
            table1.addCell(cellTotalIncome);
            // For ar the total value is an image on a green background. Other languages use a text
            // cell with the same background.
            if(language.equals("ar")) {
                PdfPCell cellTotalIncome1 = new PdfPCell();
                cellTotalIncome1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalIncome1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalIncome1.setBackgroundColor(forestGreenCo);
                cellTotalIncome1.setPaddingRight(2f);
                cellTotalIncome1.setPaddingRight(2f);
                cellTotalIncome1.setPaddingBottom(2f);
                cellTotalIncome1.setPaddingTop(2f);
                Image image44 = TextImages.createTextImage(paintImage,totalIncome,200 , (float) 24, Color.BLACK);
                image44.setAlignment(Element.ALIGN_CENTER);
                cellTotalIncome1.setImage(image44);
                table1.addCell(cellTotalIncome1);
            }
            else{
                PdfPCell cellTotalIncome1 = new PdfPCell(fontSelectorSmall.process(totalIncome));
                cellTotalIncome1.setBackgroundColor(forestGreenCo);
                cellTotalIncome1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalIncome1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalIncome1.setPadding(6f);
                table1.addCell(cellTotalIncome1);
            }
            cellTotalExpense.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTotalExpense.setVerticalAlignment(Element.ALIGN_CENTER);
            cellTotalExpense.setPadding(6f);
            table1.addCell(cellTotalExpense);
            // Same split as the income total, on the red background.
            if(language.equals("ar")) {
                PdfPCell cellTotalExpense1 = new PdfPCell();
                cellTotalExpense1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalExpense1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalExpense1.setBackgroundColor(darkRedCo);
                cellTotalExpense1.setPaddingRight(2f);
                cellTotalExpense1.setPaddingRight(2f);
                cellTotalExpense1.setPaddingBottom(2f);
                cellTotalExpense1.setPaddingTop(2f);
                Image image44 = TextImages.createTextImage(paintImage,totalExpense,200 , (float) 24, Color.BLACK);
                image44.setAlignment(Element.ALIGN_CENTER);
                cellTotalExpense1.setImage(image44);
                table1.addCell(cellTotalExpense1);
            }
            else{
                PdfPCell cellTotalExpense1 = new PdfPCell(fontSelectorSmall.process(totalExpense));
                cellTotalExpense1.setBackgroundColor(darkRedCo);
                cellTotalExpense1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalExpense1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalExpense1.setPadding(6f);
                table1.addCell(cellTotalExpense1);
            }
            cellTotalBalance.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTotalBalance.setVerticalAlignment(Element.ALIGN_CENTER);
            cellTotalBalance.setPadding(4f);
            table1.addCell(cellTotalBalance);
            // Balance value for ar as an image. Unlike the income and expense values, the balance
            // cell gets no background color on either branch.
            if(language.equals("ar")) {
                PdfPCell cellTotalBalance1 = new PdfPCell();
                cellTotalBalance1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalBalance1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalBalance1.setPaddingRight(2f);
                cellTotalBalance1.setPaddingRight(2f);
                cellTotalBalance1.setPaddingBottom(2f);
                cellTotalBalance1.setPaddingTop(2f);
                Image image44 = TextImages.createTextImage(paintImage,totalBalance1,200 , (float) 24, Color.BLACK);
                image44.setAlignment(Element.ALIGN_CENTER);
                cellTotalBalance1.setImage(image44);
                table1.addCell(cellTotalBalance1);
            }
            else{
                PdfPCell cellTotalBalance1 = new PdfPCell(fontSelectorSmall.process(totalBalance1));
                cellTotalBalance1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTotalBalance1.setVerticalAlignment(Element.ALIGN_CENTER);
                cellTotalBalance1.setPadding(6f);
                table1.addCell(cellTotalBalance1);
            }
            try {
                document.add(table1);
            } catch (DocumentException e) {
            }
            // Closing the document finishes the PDF and writes it out through the writer. This has
            // to happen before pfd is closed, or the bytes would have nowhere to go.
            document.close();
            if (pfd !=null){
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } //close the file descriptor
            // With no writer attached nothing was written, and exportUri stays null. On Android 10
            // and later the uri written to is shared directly.
            if (writer == null) {
                activity.exportUri = null;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.exportUri = exportFileUri;
            } else {
                // Before Android 10 the file path is wrapped as a content uri under the authority
                // packageName + ".provider". This lets other apps read it through the
                // read-permission flag set later.
                activity.exportUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                        file);
            }
            // Builds the mode 1 instance (attachments before transactions) and posts it to the UI
            // thread. The dialogs, toasts and startActivity calls run there.
            activity.runOnUiThread(new PdfReportTask(activity, attachments, transactions));
            return;
            }
            default: {
            // UI step. The loading dialog is dismissed first, whether or not a file was made.
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // A non-null exportUri means the build attached a writer. Null leads to the toast at
            // the end.
            if (activity.exportUri != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017474);
                builder.setTitle(activity.getResources().getString(2131951781));
                builder.setMessage(activity.getResources().getString(2131951782));
                builder.setPositiveButton(activity.getResources().getString(2131952023), new DialogButtonListener2(6));
                builder.create().show();
                // The report uri is added after the caller's attachments, so the share sends those
                // uris plus the PDF.
                attachments.add(activity.exportUri);
                transactions.size();
                // Share the attached images together with the report
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
                // Lets the receiving app read the content uris in the stream extra without holding
                // storage permission itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The broad type lets mixed images and PDF go together. EXTRA_MIME_TYPES narrows
                // the declared types to those two.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                // A view request skips the chooser. If no app can take the share, nothing is shown.
                try {
                    if (activity.pendingView == 0) {
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(2131952101)));
                    }
                } catch (ActivityNotFoundException e) {
                }
                // With no share or view request, also opens the report in a PDF viewer, if one is
                // installed.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewIntent.setDataAndType(activity.exportUri, "application/pdf");
                try {
                    if (activity.pendingShare == 0 && activity.pendingView == 0) {
                        activity.startActivity(viewIntent);
                    }
                } catch (ActivityNotFoundException e) {
                }
                // A pending share request is cleared; otherwise a pending view request opens the
                // PDF and is cleared.
                if (activity.pendingShare == 1) {
                    activity.pendingShare = 0;
                } else if (activity.pendingView == 1) {
                    Intent openIntent = new Intent(Intent.ACTION_VIEW);
                    openIntent.setDataAndType(activity.exportUri, "application/pdf");
                    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        activity.startActivity(openIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                    activity.pendingView = 0;
                }
            } else {
                // Shown when the build step left exportUri null, whether from a failed load or
                // because no writer could be created.
                Toast.makeText(activity, activity.getResources().getString(2131952007), Toast.LENGTH_SHORT).show();
            }
            return;
            }
        }
    }

    /**
     * Parameter order (transactions before attachments) selects mode 0, the build step. Run this
     * instance off the UI thread; it posts the UI step itself when done.
     */
    public PdfReportTask(TransactionActivity activity, List<TransactionEntity> transactions, ArrayList<Uri> attachments) {
        mode = 0;
        this.activity = activity;
        this.transactions = transactions;
        this.attachments = attachments;
    }
}
