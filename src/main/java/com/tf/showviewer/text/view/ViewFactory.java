/*
 * Contract for building a TextShapeView that covers a given TextRange.
 */
package com.tf.showviewer.text.view;

import com.tf.showviewer.text.TextRange;

public interface ViewFactory {	
	public TextShapeView create(TextRange range);
}
