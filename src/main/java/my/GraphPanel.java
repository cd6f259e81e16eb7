/*
 * Draws one or two line graphs of a single grid cell's value across 1000 frames, with axes at x=10
 * and y=300. `getVariables` stores the data, the two cell coordinates and flags for which lines to
 * show; `paintComponent` reads that state. Until data is set and `draw_graph` is true, only the
 * axes are painted.
 */
package my;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class GraphPanel extends JPanel {

	boolean graph1, graph2;
	boolean draw_graph = false;
	float[][][] matrix_list;
	int spinnerG1X,spinnerG1Y,spinnerG2X, spinnerG2Y;

	
	
/**
 * Only stores the state; the new values show on the next paint.
 */
public void getVariables (boolean draw_graph, boolean g1, boolean g2, float[][][] tab, int s1,int s2,int s3,int s4)
{
	this.draw_graph = draw_graph;
	graph1 = g1;
    graph2 = g2;
	matrix_list = tab;
	spinnerG1X = s1;
	spinnerG1Y =s2;
	spinnerG2X = s3;
	spinnerG2Y = s4;	
	
}
	
	public void paintComponent(Graphics g) {
		if (draw_graph && matrix_list != null){
		super.paintComponent(g);
		setAntiAliasing(g,true);
        
		 // A value of 0.4 becomes 0.4*250 = 100 pixels, drawn at y = 300-100 = 200.
		 int SCv = 250;  // vertical scale
		float SCh = 1F;  // horizontal scale
	    int progress1,progress2, y1new = 0, y1old, y2new = 0, y2old;
		
		// Frame 0 gives the start point for both lines, so both cell coordinates must be valid
		// grid indices even when a line is hidden.
		y1old=Math.round(SCv*matrix_list[0][spinnerG1X][spinnerG1Y]) ;
		y2old=Math.round(SCv*matrix_list[0][spinnerG2X][spinnerG2Y]) ;
        
		g.drawLine(10, 0, 10, 4000);
        g.drawLine(0, 300, 1050, 300);
        
      int begin = 10;
        if (graph1){     	
	    g.setColor(Color.blue);

		
		for (int frame = 1; frame<1000; frame++){
	    // With SCh at 1 each frame moves one pixel, so frame 999 ends at x = 1009.
	    progress1 =(begin + (Math.round((frame-1)/SCh)));
	    progress2 = (begin + (Math.round((frame)/SCh)));
	    y1new=Math.round(SCv*matrix_list[frame][spinnerG1X][spinnerG1Y]) ;			
	    g.drawLine (progress1, (300 - y1old), progress2, (300- y1new));
	    y1old = y1new;
					}
        }
		if (graph2){
		g.setColor(Color.darkGray);

	    for (int frame = 1; frame<1000; frame++){
	    progress1 =(begin + (Math.round((frame-1)/SCh)));
	    progress2 = (begin + (Math.round((frame)/SCh)));
		y2new=Math.round(SCv*matrix_list[frame][spinnerG2X][spinnerG2Y]) ;			
	    g.drawLine (progress1, (300 - y2old), progress2, (300- y2new));
	    y2old = y2new;

	}}	} else {
		super.paintComponent(g);
		
	    g.drawLine(10, 0, 10, 4000);
	    g.drawLine(0, 300, 1050, 300);}

		

	
	} // end of paintComponent
	
	/**
	 * Removes child components and resets the look-and-feel delegate.
	 */
	public void clear()
	{
    removeAll();
	updateUI();
	}
	
	public GraphPanel() {
		setBorder(new LineBorder(new Color(0, 0, 0)));
	}

	
	final static void setAntiAliasing(Graphics g, boolean yesno) {
	    Object obj = yesno ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, obj);
	  }	
	
	
}
