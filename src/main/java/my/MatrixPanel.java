package my;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class MatrixPanel extends JPanel implements Runnable {
	
	Thread t;
	boolean make_animation;
	float[][][] matrix_list;
	Color[][][] colorMatrix = new Color [1000][32][32];
	int frame, first_frame, last_frame, latency;
	ScaleMethod scaleMethod;
	float max;
	BufferedImage[] bi1 = new BufferedImage [1000];
	
	
	@Override
	public void run(){
		
		// The worker sleeps on this monitor until Play notifies it, then checks again. Each pass
		// repaints the current frame, advances it unless paused or rewound, then sleeps latency ms.
		while(true){
		try {		
			synchronized(this){
		if (!make_animation) {
			wait();
			continue;
			}
		else if (frame>=last_frame-1){ 
			make_animation = false; 
			wait();
			continue;
			}
			}
		} catch (InterruptedException ex) {
			Logger.getLogger(MatrixPanel.class.getName()).log(Level.SEVERE, null, ex);
			}
		
				repaint();
				synchronized(this){
				if (make_animation) frame++;
				}
			try {
				Thread.sleep(latency);
			} catch (InterruptedException e) {
				e.printStackTrace();
		}
		
	} // end of while
			
	} //// end of run
	
	public void paintComponent(Graphics g) {
		   
		for (int x=0;x<32;x++){
			for (int y=0;y<32;y++){
			 // Cells are 10 px, so the grid covers 320x320. x runs horizontally.
			 g.setColor(colorMatrix [frame][x][y]);
			 g.fillRect(x*10, y*10, 10, 10);			 
			}
			} 				
		}
	
	public MatrixPanel(String title){
		t = new Thread (this, title);
		make_animation = false;
		first_frame = 0;
		last_frame = 1000;
		frame = 0;
		t.start();
			}
	
	public synchronized void getVariables (float [][][] tab){
		this.matrix_list = tab;
		Decoder w = new Decoder (matrix_list,"w");
		w.start();
		// This is the decoder's own array, filled while its thread runs. Early paints may meet
		// frames not yet decoded.
		colorMatrix = w.giveBackColorMatrix(); 
		}
	
	public synchronized void Play(int last_frame, int frames_per_seconds){
		make_animation = true;
        // Integer division: 30 fps gives 33 ms. frames_per_seconds must not be 0, and above 1000
        // the latency is 0.
        latency=Math.round(1000/frames_per_seconds);
		this.last_frame = last_frame;
		notify();
		}
	
	public synchronized void Pause(){
		make_animation = false;
		}
	
	/**
	 * Rewinds and stops only. Play must be called again to resume.
	 */
	public synchronized void Replay (int first_frame){
		make_animation = false;
		this.first_frame = first_frame;
		// The First frame slider counts from 1, as the Last Frame one does.
		frame = this.first_frame - 1;
		}
	
	
	
}
