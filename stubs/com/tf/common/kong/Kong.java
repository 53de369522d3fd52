// Stand-in for the outside framework: the panel an application shows in its window.
package com.tf.common.kong;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

import com.tf.common.kong.layout.LayoutConstraint;

/**
 * The panel of one application window. A {@link KongWindow} holds it; subclasses set themselves
 * up in {@link #init()} and let go of their resources in {@link #dispose()}, which the window
 * runs when it closes.
 * <p>
 * Parts are added with {@code add("CENTER", part)} for the centre, and with
 * {@code add(part, new LayoutConstraint("V_AFTER", order))} for parts below the centre.
 */
public class Kong extends JPanel {
    private static final long serialVersionUID = 1L;

    private KongWindow kongWindow;
    private JMenuBar menuBar;
    private String documentTitle;
    private boolean readOnly;
    private boolean recovery;

    public Kong() {
        super(new KongLayout());
    }

    /** Sets the application up once its window exists. */
    protected void init() {
    }

    /** Lets go of the application's resources; runs when the window closes. */
    protected void dispose() {
    }

    /**
     * Asks whether the application may quit.
     *
     * @param quitCase why it is asked (0: its window is being closed)
     * @return {@code true} when it may quit
     */
    public boolean quit(int quitCase) {
        return true;
    }

    public KongWindow getKongWindow() {
        return kongWindow;
    }

    void setKongWindow(KongWindow window) {
        kongWindow = window;
    }

    /** Sets the menu bar of the window. */
    public void setJMenuBar(JMenuBar bar) {
        menuBar = bar;
        if (kongWindow != null) {
            kongWindow.setJMenuBar(bar);
            kongWindow.validate();
        }
    }

    public JMenuBar getJMenuBar() {
        return menuBar;
    }

    /** Sets the title of the document, which the window shows. */
    public void setDocumentTitle(String title) {
        documentTitle = title;
        updateWindowTitle();
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        updateWindowTitle();
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
        updateWindowTitle();
    }

    /** @return the title the window shows: the document title and its state */
    String getWindowTitle() {
        String title = documentTitle == null ? "" : documentTitle;
        if (readOnly) {
            title += " [Read-Only]";
        }
        if (recovery) {
            title += " [Recovered]";
        }
        return title;
    }

    private void updateWindowTitle() {
        if (kongWindow != null) {
            kongWindow.setTitle(getWindowTitle());
        }
    }

    /**
     * The centre fills the panel; parts placed "V_AFTER" sit below it at their preferred height,
     * the one with the lowest order at the bottom edge. Hidden parts take no room.
     */
    private static final class KongLayout implements LayoutManager2 {

        private Component center;
        private final List<Component> below = new ArrayList<>();
        private final List<Float> belowOrders = new ArrayList<>();

        public void addLayoutComponent(String name, Component comp) {
            if (!"CENTER".equalsIgnoreCase(name)) {
                throw new IllegalArgumentException("unknown place: " + name);
            }
            center = comp;
        }

        public void addLayoutComponent(Component comp, Object constraints) {
            if (constraints instanceof String) {
                addLayoutComponent((String) constraints, comp);
                return;
            }
            LayoutConstraint constraint = (LayoutConstraint) constraints;
            if (!"V_AFTER".equals(constraint.getKind())) {
                throw new IllegalArgumentException("unknown place: " + constraint.getKind());
            }
            int index = 0;
            while (index < below.size() && belowOrders.get(index) >= constraint.getOrder()) {
                index++;
            }
            below.add(index, comp);
            belowOrders.add(index, constraint.getOrder());
        }

        public void removeLayoutComponent(Component comp) {
            if (comp == center) {
                center = null;
            }
            int index = below.indexOf(comp);
            if (index >= 0) {
                below.remove(index);
                belowOrders.remove(index);
            }
        }

        public void layoutContainer(Container parent) {
            Insets insets = parent.getInsets();
            int width = parent.getWidth() - insets.left - insets.right;
            int bottom = parent.getHeight() - insets.bottom;
            for (int i = below.size() - 1; i >= 0; i--) {
                Component part = below.get(i);
                if (part.isVisible()) {
                    int height = part.getPreferredSize().height;
                    bottom -= height;
                    part.setBounds(insets.left, bottom, width, height);
                }
            }
            if (center != null) {
                center.setBounds(insets.left, insets.top, width, Math.max(0, bottom - insets.top));
            }
        }

        public Dimension preferredLayoutSize(Container parent) {
            Insets insets = parent.getInsets();
            Dimension size = center != null && center.isVisible() ? center.getPreferredSize() : new Dimension();
            for (Component part : below) {
                if (part.isVisible()) {
                    Dimension preferred = part.getPreferredSize();
                    size.width = Math.max(size.width, preferred.width);
                    size.height += preferred.height;
                }
            }
            size.width += insets.left + insets.right;
            size.height += insets.top + insets.bottom;
            return size;
        }

        public Dimension minimumLayoutSize(Container parent) {
            return new Dimension(0, 0);
        }

        public Dimension maximumLayoutSize(Container target) {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        public float getLayoutAlignmentX(Container target) {
            return 0.5F;
        }

        public float getLayoutAlignmentY(Container target) {
            return 0.5F;
        }

        public void invalidateLayout(Container target) {
        }
    }
}
