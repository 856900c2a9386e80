/*
 * Robolectric tests for constraint layout pieces: measuring a single widget through a callback,
 * solving a container at a fixed size, collecting widgets that need match-constraint handling,
 * printing a solver variable, and parsing ConstraintSet XML into a sparse array keyed by id. The
 * parse helper wraps an XML body in a ConstraintSet element, feeds it through Robolectric's
 * resource parser positioned on that element, and resolves "@+id/..." names against the framework
 * package through a context that reports "android" as its package name.
 */
package com.jaldedor.projecttouge.layout;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.*;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import app.games.GamesTaskHandler;
import app.multi.TaskDispatcher;
import constraints.ConstraintSet;
import java.io.StringReader;
import java.nio.file.Paths;
import javax.xml.parsers.DocumentBuilderFactory;
import measuring.MeasureSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.XmlResourceParserImpl;
import org.robolectric.res.PackageResourceTable;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import solver.SolverVariable;
import widgets.*;

@RunWith(RobolectricTestRunner.class)
public class ConstraintLayoutJobsTest {
    /**
     * Sets the horizontal and vertical dimension behaviours, in that order.
     */
    private static Widget widget(int horizontal, int vertical) {
        var widget = new Widget();
        widget.dimensionBehaviours = new int[]{horizontal, vertical};
        return widget;
    }

    // JOB-CL-1
    @Test
    public void measuresAndLaysOutWidgets() {
        var container = new WidgetContainer();
        var measurer = new GamesTaskHandler(container);
        Widget ratio = widget(3, 1);
        ratio.dimensionRatio = 1.5f;
        ratio.matchConstraintDefaults = new int[]{4, 0};
        int[] seen = new int[1];
        // The widget has horizontal behaviour 3 with default 4, yet the callback sees horizontal
        // behaviour 1; the sizes and baseline it sets are copied back, and the call returns true.
        assertTrue(measurer.measureWidget(2, ratio, (w, spec) -> {
            seen[0] = spec.horizontalBehaviour;
            spec.measuredWidth = 30;
            spec.measuredHeight = 20;
            spec.measuredBaseline = 5;
            spec.needsSolverPass = true;
        }));
        assertEquals(1, seen[0]);
        assertEquals(30, ratio.getWidth());
        assertTrue(ratio.hasBaseline);
        assertEquals(0, ((MeasureSpec) measurer.secondary).strategy);

        Widget stretched = widget(3, 1);
        container.children.add(stretched);
        container.children.add(widget(1, 1));
        container.children.add(widget(0, 1));
        // A negative minimum is clamped to 0 while a positive one is kept.
        container.minWidth = -5;
        container.minHeight = 7;
        measurer.solveWithSize(container, 2, 300, 400);
        assertEquals(300, container.getWidth());
        assertEquals(0, container.minWidth);
        assertEquals(7, container.minHeight);
        assertEquals(2, container.pass);
        // The child with behaviour 3 is stretched to the container's full 300 width.
        assertEquals(300, stretched.getWidth());

        // Only the behaviour-3 child is collected, and the dependency graph is marked for rebuild.
        measurer.collectMatchConstraintWidgets(container);
        assertEquals(java.util.List.of(stretched), measurer.primary);
        assertTrue(container.dependencyGraph.needsRebuild);

        var variable = new SolverVariable();
        for (int i = 0; i < 9; i++) {
            variable.strengthVector[i] = i + 1;
        }
        // toString prints the nine strength values, then the variable; with no variable the list
        // is empty and "null" follows.
        assertEquals("[ 1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 9.0 ] " + variable, new TaskDispatcher(6, variable, null).toString());
        assertEquals("[ ] null", new TaskDispatcher(6, null, null).toString());
    }

    // The framework package stands in for the app's, so "@+id/title" resolves to android.R.id.title.
    private static Context app() {
        return new ContextWrapper(getApplication()) {
            @Override
            public String getPackageName() {
                return "android";
            }
        };
    }

    private static SparseArray<ConstraintSet> parse(String id, String body) throws Exception {
        String xml = "<ConstraintSet id=\"" + id + "\">" + body + "</ConstraintSet>";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlResourceParser parser = new XmlResourceParserImpl(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))),
                Paths.get("set.xml"), "android", "android", new PackageResourceTable("android"));
        // Skips START_DOCUMENT so parseConstraintSet starts on the ConstraintSet element itself.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        SparseArray<ConstraintSet> sets = new SparseArray<>();
        new TaskDispatcher(sets, 0).parseConstraintSet(app(), parser);
        return sets;
    }

    // JOB-CL-2
    @Test
    public void parsesConstraintSet() throws Exception {
        SparseArray<ConstraintSet> sets = parse("@+id/title", "<Constraint id=\"@+id/text1\"><Layout layout_width=\"10dp\"/></Constraint>"
                + "<Guideline id=\"@+id/text2\"/><ConstraintOverride id=\"@+id/icon\" alpha=\"0.5\"/>");
        ConstraintSet set = sets.get(android.R.id.title);
        // Attribute values are kept as raw strings, so "10dp" is not converted.
        assertEquals("10dp", set.constraints.get(android.R.id.text1).layout.values.get("layout_width"));
        assertTrue(set.constraints.get(android.R.id.text2).layout.isGuideline);
        assertTrue(set.constraints.containsKey(android.R.id.icon));
    }

    @Test
    public void constraintSetIdsAndMisplacedTags() throws Exception {
        // The digits in "x42" become the set's key; an id with no digits gives key -1 and logs
        // "error in parsing id".
        ConstraintSet set = parse("x42", "<Constraint id=\"@+id/text1\"><Barrier id=\"@+id/button1\"/></Constraint>").get(42);
        assertEquals(1, set.constraints.get(android.R.id.button1).layout.helperType);
        assertNotNull(parse("x", "").get(-1));
        assertTrue(ShadowLog.getLogsForTag("ConstraintLayoutStates").stream().anyMatch(l -> l.msg.equals("error in parsing id")));
        // A Layout tag directly under the set, outside any Constraint, makes parsing throw.
        RuntimeException e = assertThrows(RuntimeException.class, () -> parse("x1", "<Layout layout_width=\"1dp\"/>"));
        assertTrue(e.getMessage().startsWith("XML parser error must be within a Constraint "));
    }
}
