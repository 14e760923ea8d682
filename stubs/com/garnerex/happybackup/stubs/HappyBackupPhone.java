/*
 * Stand-in for the phone: runs the app under Robolectric with the contacts provider stand-in
 * registered for ContactsContract.AUTHORITY and external storage mounted with its Download folder,
 * starts MainActivity, and prints what the screen shows. A person's taps are given in order as
 * -Dclicks="Backup;Backup as vCard;Return": each taps the button, checkbox, list row or dialog
 * button with that text (a file row: its name; a contact row: "[x] name") and prints the next screen;
 * "scroll N" drags the list down by N pixels. -Ddownload=FILE puts a copy of FILE in the
 * phone's Download folder first, as a browser would. It is the README's start, not a test.
 */
package com.garnerex.happybackup.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnerex.happybackup.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HappyBackupPhone {

    private Activity m_activity;

    @Test
    public void start() {
        HappyBackupPhone phone = new HappyBackupPhone();
        phone.boot();
        System.out.println(phone.screen());
        String clicks = System.getProperty("clicks", "");
        for (String text : clicks.split(";")) {
            if (text.trim().isEmpty()) continue;
            System.out.println("> tap \"" + text.trim() + "\"");
            if (text.trim().matches("scroll \\d+")) phone.scroll(Integer.parseInt(text.trim().substring(7)));
            else phone.click(text.trim());
            System.out.println(phone.screen());
        }
    }

    /** Registers the provider, mounts the storage and starts the launcher screen. */
    public void boot() {
        Robolectric.buildContentProvider(ContactsProviderStandIn.class).create(ContactsContract.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        String download = System.getProperty("download", "");
        if (!download.isEmpty()) {
            File file = new File(download);
            try {
                Files.copy(file.toPath(), new File(downloads, file.getName()).toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    public Activity activity() {
        return m_activity;
    }

    /** Taps the view with this text: on the dialog that shows, else on the screen. */
    public void click(String text) {
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(m_activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new IllegalStateException("nothing on the screen reads \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    /** Drags the list on the screen by this many pixels, as a finger would; rows that leave are reused. */
    public void scroll(int pixels) {
        list(m_activity.getWindow().getDecorView()).scrollListBy(pixels);
        settle();
    }

    private static AbsListView list(View view) {
        if (view instanceof AbsListView) return (AbsListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the app's threads and messages run out, and follows a screen that was started. */
    public void settle() {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent next = shadowOf(m_activity).getNextStartedActivity();
        if (next != null) {
            ShadowDialog.reset();
            m_activity = (Activity) Robolectric.buildActivity(intentClass(next), next).setup().get();
            settle();
        }
        View root = m_activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's title and the texts, checkboxes and buttons it shows, and a dialog on top. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + m_activity.getTitle() + " ==\n");
        describe(m_activity.findViewById(android.R.id.content), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog: ").append(shadowOf(dialog).getTitle()).append(" --\n");
            if (dialog instanceof AlertDialog) {
                out.append(shadowOf((AlertDialog) dialog).getMessage()).append('\n');
            }
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof CheckBox) {
            out.append(((CheckBox) view).isChecked() ? "[x] " : "[ ] ")
                    .append(((CheckBox) view).getText()).append('\n');
        } else if (view instanceof Button) {
            out.append("[").append(((Button) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getId() != android.R.id.message) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup && rowCheckBox((ViewGroup) view) != null) {
            out.append(rowName((ViewGroup) view)).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    /** The checkbox of a list row that holds a name and a checkbox with no text of its own. */
    private static CheckBox rowCheckBox(ViewGroup row) {
        if (row.getChildCount() != 2 || !(row.getChildAt(1) instanceof CheckBox)) return null;
        CheckBox checkBox = (CheckBox) row.getChildAt(1);
        return checkBox.getText().length() == 0 ? checkBox : null;
    }

    /** Such a row reads "[x] name" and is tapped by that text. */
    private static String rowName(ViewGroup row) {
        return (rowCheckBox(row).isChecked() ? "[x] " : "[ ] ") + ((TextView) row.getChildAt(0)).getText();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            // a file row may be named by the file's name alone
            String shown = ((TextView) view).getText().toString();
            if (shown.equals(text) || shown.endsWith("/" + text)) return view;
        }
        if (view instanceof ViewGroup && rowCheckBox((ViewGroup) view) != null) {
            return rowName((ViewGroup) view).equals(text) ? rowCheckBox((ViewGroup) view) : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
