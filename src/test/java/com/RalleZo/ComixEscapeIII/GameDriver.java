package com.RalleZo.ComixEscapeIII;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the game as the host does and drives the host's own loop: a tap is a press of touch 0
 * followed by one frame. What the game prints for ads and web pages is kept in printed.
 */
abstract class GameDriver
{
	c_ComixEscape game;
	ByteArrayOutputStream printed=new ByteArrayOutputStream();
	PrintStream stdout=System.out;
	@Before
	public void startGame()
	{
		System.setOut(new PrintStream(printed,true));
		MonkeyGame.start();
		game=(c_ComixEscape)MonkeyGame.app;
	}
	@After
	public void restoreOutput()
	{
		System.setOut(stdout);
	}
	void frames(int t_count)
	{
		for(int i=0;i<t_count;i=i+1){
			MonkeyGame.step();
		}
	}
	// Taps each (x, y) pair in turn, one frame each.
	void taps(float... t_xy)
	{
		for(int i=0;i<t_xy.length;i=i+2){
			MonkeyGame.touch(t_xy[i],t_xy[i+1]);
			MonkeyGame.step();
		}
	}
	void slot(int t_slot)
	{
		taps(50+115*t_slot,580);
	}
	// Past the logo to the title, then page 1 of the comic, the skip to page 10 and into the crane view.
	void play()
	{
		frames(260);
		taps(200,470,420,600,240,600);
	}
	// Turns the box's digit dials to 4-6-2 and its colour dials to 5-3-4 from 0.
	void enterBoxCode()
	{
		float[][] t_dials={{185,212,4},{246,193,6},{308,173,2},{123,324,5},{185,304,3},{250,285,4}};
		for(float[] t_dial:t_dials){
			for(int i=0;i<t_dial[2];i=i+1){
				taps(t_dial[0],t_dial[1]);
			}
		}
	}
	int lines(String t_text)
	{
		return printed.toString().split(Pattern.quote(t_text),-1).length-1;
	}
}
