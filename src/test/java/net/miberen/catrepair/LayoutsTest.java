/*
 * Inflates every layout of the app under Robolectric, using a plain Application and the app theme,
 * so that a layout that throws during inflation, measuring or layout fails the build.
 * everyBindingInflatesItsLayout walks the generated binding sources and loads each class by its
 * file name. It calls that class's static inflate reflectively, then measures and lays out the
 * root at the display size. layoutsWithoutBindingInflate covers the remaining layout XML files
 * through their R.layout fields, skipping every layout whose binding source exists as named by
 * bindingName. Both tests collect failure messages rather than stopping at the first one, and
 * describe shortens each failure to its deepest cause and top frame.
 */
package net.miberen.catrepair;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout inflates through its ViewBinding: for each binding class under databinding/, its static
 * inflate(LayoutInflater, ViewGroup, boolean) runs with the app theme, the root is laid out on a phone
 * screen, and getRoot() is not null. All failures are reported together.
 */
// The layouts need no app start-up: a plain Application hosts the manifest.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * PACKAGE must match the package of the files in SOURCES, because the class name is built from
     * a file name; a binding kept elsewhere fails with ClassNotFoundException.
     */
    private static final String PACKAGE = "net.miberen.catrepair.databinding";
    /** The binding sources name every binding. */
    private static final File SOURCES = new File("src/main/java/net/miberen/catrepair/databinding");
    /**
     * Both paths are relative to the working directory, so the tests must run from the module
     * root; elsewhere list() returns null and the assertNotNull below fails.
     */
    private static final File LAYOUTS = new File("src/main/res/layout");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // File.list returns null for a missing directory, which is why the null check comes before
        // sorting.
        String[] files = SOURCES.list();
        assertNotNull("no binding sources in " + SOURCES.getAbsolutePath(), files);
        // list() gives no order, so sorting keeps the failure report in the same order from run to
        // run.
        Arrays.sort(files);

        Application app = RuntimeEnvironment.getApplication();
        // The app theme wrapper lets theme attribute references in layouts resolve; the bare
        // Application context has no AppTheme applied.
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent only supplies layout params for each root; with attachToRoot false it never
        // gains children, so one parent serves every layout.
        FrameLayout parent = new FrameLayout(context);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;

        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : files) {
            // Only files named like bindings are tried; anything else in the directory is ignored.
            if (!file.endsWith("Binding.java")) {
                continue;
            }
            // Strips the extension, so "ActivityMainBinding.java" becomes the simple class name
            // "ActivityMainBinding".
            String name = file.substring(0, file.length() - ".java".length());
            try {
                Class<?> type = Class.forName(PACKAGE + "." + name);
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // The target is null because inflate is static, and the result is cast to
                // ViewBinding; a non-binding return type lands in the generic catch.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                View root = binding.getRoot();
                if (root == null) {
                    failures.add(name + ": getRoot() is null");
                    continue;
                }
                // Width is EXACTLY the screen and height AT_MOST the screen, so content may be
                // shorter. Measuring and laying out reaches errors that only onMeasure or onLayout
                // would throw.
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + describe(e.getCause()));
            } catch (Exception | LinkageError e) {
                failures.add(name + ": " + describe(e));
            }
        }

        System.out.println("LayoutsTest: " + inflated + " layouts inflated, " + failures.size() + " failed");
        // The message gives a count and then one failure per line, for example "2 of 40 bindings
        // failed:" followed by two named lines.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** Layouts the code inflates by R.layout alone (no binding class): inflated the same way. */
    @Test
    public void layoutsWithoutBindingInflate() throws Exception {
        String[] layouts = LAYOUTS.list();
        assertNotNull("no layouts in " + LAYOUTS.getAbsolutePath(), layouts);
        Arrays.sort(layouts);

        Application app = RuntimeEnvironment.getApplication();
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        List<String> failures = new ArrayList<>();
        for (String file : layouts) {
            // Assumes every file in the layout directory ends in ".xml": "main.xml" becomes
            // "main", the name of the R.layout field.
            String layout = file.substring(0, file.length() - ".xml".length());
            // Layouts with a binding source were already inflated by the test above.
            if (new File(SOURCES, bindingName(layout) + ".java").exists()) {
                continue;
            }
            try {
                // R.layout fields are static ints named after the layout file, hence getInt(null);
                // an unknown name throws NoSuchFieldException, which is recorded as a failure.
                int id = R.layout.class.getField(layout).getInt(null);
                // Unlike the binding test, these roots are only inflated, not measured or laid
                // out.
                assertNotNull(inflater.inflate(id, parent, false));
            } catch (Exception | LinkageError e) {
                failures.add(layout + ": " + describe(e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** adapter_publictest_list -> AdapterPublictestListBinding, as ViewBinding names them. */
    private static String bindingName(String layout) {
        // Empty parts, which come from doubled, leading or trailing underscores, are skipped:
        // "item__cat" splits into "item", "", "cat" and gives "ItemCatBinding".
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    /** The exception and its deepest cause, one line each. */
    private static String describe(Throwable t) {
        Throwable root = t;
        // Follows getCause to the deepest throwable; the self-reference check ends the walk at a
        // throwable whose cause is itself.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String s = t.toString();
        if (root != t) {
            s += "\n    caused by " + root;
        }
        // The top frame of the deepest cause usually points at the code that failed, so only that
        // frame is kept.
        StackTraceElement[] at = root.getStackTrace();
        if (at.length > 0) {
            s += "\n    at " + at[0];
        }
        return s;
    }
}
