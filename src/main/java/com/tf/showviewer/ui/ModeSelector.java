/*
 * Holds three exclusive selection flags: each select method sets one and clears the other two, and
 * reset clears all three. The fields are public, so direct writes bypass that exclusivity.
 */
package com.tf.showviewer.ui;

/**
 * Mode selection manager
 */
public class ModeSelector
{
	public boolean first = false;
	public boolean second = false;
	public boolean third = false;

	public void reset()
	{
		first = false;
		second = false;
		third = false;
	}

	public void selectFirst()
	{
		first = true;
		second = false;
		third = false;
	}

	public void selectSecond()
	{
		first = false;
		second = true;
		third = false;
	}

	public void selectThird()
	{
		first = false;
		second = false;
		third = true;
	}

	public boolean isFirst()
	{
		return first;
	}

	public boolean isSecond()
	{
		return second;
	}

	public boolean isThird()
	{
		return third;
	}
}
