// Stand-in for the outside framework: the component an ad would be shown in (it stays empty).
package com.tf.common.ad;

import javax.swing.JPanel;

/**
 * The component an ad banner is shown in. Without an ad service it stays empty.
 */
public class AdBanner extends JPanel {
    private static final long serialVersionUID = 1L;
}
