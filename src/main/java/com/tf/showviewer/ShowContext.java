package com.tf.showviewer;

import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.common.SlideImageRenderer;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideview.SlideView;

/**
 * The subset of an application needed to render slides: the document, shape view factories and
 * slide images.
 */
public interface ShowContext {

    /**
	 * @return the model of the document ShowViewer works on
	 */
	public ShowDocument getShowDocument();

	public ShapeViewFactory getShapeViewFactoryOf(SlideView view);
	
	public SlideImageRenderer getSlideImageBuilder();
}
