// Stand-in for the engine's host program, which does not run here: a fixed window in place of the
// phone screen, the mouse in place of touch, Esc in place of the back key, and restoring the minimised
// window in place of the app resuming. It starts the game and runs its update and render loop; tests
// step the same loop with no window.
package com.RalleZo.ComixEscapeIII;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class MonkeyGame
{
	static final long startNanos=System.nanoTime();
	static BufferedImage screen=new BufferedImage(480,640,BufferedImage.TYPE_INT_RGB);
	static c_App app;
	static int updateRate=60;
	static int touchHits;
	static float touchX;
	static float touchY;
	static boolean ended;
	static JFrame frame;
	// Creates the game, which registers its app, and lets the app set itself up.
	static void start()
	{
		ended=false;
		bb_comixescape.g_Main();
		app.p_OnCreate();
	}
	// A press of touch 0 at (x, y), counted as a hit until the next update.
	static void touch(float t_x,float t_y)
	{
		touchX=t_x;
		touchY=t_y;
		touchHits=touchHits+1;
	}
	// One frame: the update sees the hits since the last one, then the app renders into the screen.
	static void step()
	{
		app.p_OnUpdate();
		touchHits=0;
		app.p_OnRender();
	}
	public static void main(String[] args) throws Exception
	{
		SwingUtilities.invokeAndWait(()->{
			start();
			JPanel t_panel=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g)
				{
					t_g.drawImage(screen,0,0,null);
				}
			};
			t_panel.setPreferredSize(new Dimension(screen.getWidth(),screen.getHeight()));
			MouseAdapter t_mouse=new MouseAdapter(){
				@Override
				public void mousePressed(MouseEvent t_e)
				{
					touch(t_e.getX(),t_e.getY());
				}
				@Override
				public void mouseMoved(MouseEvent t_e)
				{
					touchX=t_e.getX();
					touchY=t_e.getY();
				}
			};
			t_panel.addMouseListener(t_mouse);
			t_panel.addMouseMotionListener(t_mouse);
			Timer t_loop=new Timer(1000/updateRate,t_e->{
				step();
				t_panel.repaint();
			});
			frame=new JFrame("Comix Escape III");
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.setResizable(false);
			frame.add(t_panel);
			frame.pack();
			frame.addKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent t_e)
				{
					if(t_e.getKeyCode()==KeyEvent.VK_ESCAPE){
						app.p_OnBack();
					}
				}
			});
			frame.addWindowListener(new WindowAdapter(){
				@Override
				public void windowDeiconified(WindowEvent t_e)
				{
					app.p_OnResume();
				}
				@Override
				public void windowClosed(WindowEvent t_e)
				{
					t_loop.stop();
				}
			});
			frame.setVisible(true);
			t_loop.start();
		});
	}
}
