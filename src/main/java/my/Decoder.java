/*
 * Converts a stack of 1000 frames of 32x32 floats into Color grids. Both run and noThreadRun fill
 * exportMatrix one frame at a time through decode2, which scales each positive value against a
 * single maximum that ScaleMethod computes for the whole stack. giveBackColorMatrix hands out the
 * very array being filled, so after start() a reader sees frames that run has not reached yet
 * still holding null colours.
 */
package my;

import java.awt.Color;

public  class Decoder  extends Thread{
	
	/**
	 * Holds one 32x32 grid per frame; run replaces each frame entry with the grid that decode2
	 * returns.
	 */
	private Color exportMatrix[][][] = new Color [1000][32][32];
	float variableMatrix [][][];
	float max;
	ScaleMethod scaleMethod;
	String decoderName;
	
	/**
	 * Alternative mapping: zero is black; a negative value is blue at level |v|*3000, capped at
	 * 250; a positive value is green from sqrt(v)*300 below 200, and red capped at 250 otherwise.
	 * For example, v=0.25 gives green 150, and v=0.5 gives red 212.
	 */
	private Color[][] decode (float [][][] local_matrix_ref, int frame_count){
		Color myColor = null;
		Color localMatrix[][] = new Color [32] [32];
		//Color (255,255,255) - white  - Color (0,0,0) black
 
		for (int x=0;x<32;x++){
			for (int y=0;y<32;y++){
			    if (local_matrix_ref == null )
			    	{myColor = new Color (0,0,0);}
			    else if (local_matrix_ref [frame_count] [x] [y]==0F)
			    	{myColor = Color.black; }
			    else if (local_matrix_ref [frame_count] [x] [y]<0F){ 

			    	int coefficient = Math.round (Math.abs (local_matrix_ref[frame_count] [x] [y] *3000F));
			    	if (coefficient>250) //maximum of blue
			    	{coefficient = 250;}			    	
			    	myColor = new Color(0,0,coefficient);
			    
			    } //blue color for negative				
				else if (local_matrix_ref[frame_count][x][y]>0F){
			    	int coefficient = (int) Math.round (Math.sqrt(local_matrix_ref[frame_count][x][y])*300D);
			    	if (coefficient<200)
			    		{myColor = new Color(0,coefficient,0);} //green for positive
			    	else 
			    		{
			    		   if (coefficient>250) //maximum of red 
			    		   {coefficient = 250;}
			    		  myColor = new Color(coefficient,0,0); // red for greater positive
			    		 }
			    } 
				localMatrix[x][y] = myColor;
			}}
		return localMatrix;
}


	public Color [][] decode2 (float [][][] local_matrix_ref, int frame_count){
		Color myColor = null;
		Color localMatrix[][] = new Color [32] [32];
		scaleMethod = ScaleMethod.getInstance();

		//Color (255,255,255) - white  - Color (0,0,0) - black - the same for each component !
		
	
		max = scaleMethod.getMax(local_matrix_ref);
		// One coefficient serves every frame, so brightness is comparable across frames. For
		// example, with max 0.5 the coefficient is 510, so a value of 0.3 maps to grey 153, and
		// 0.5 or more reaches white.
		float coefficient = 255/max;		

		for (int x=0;x<32;x++){
			for (int y=0;y<32;y++){
				if (local_matrix_ref == null )
			    	{myColor = new Color (0,0,0);}
				else if (local_matrix_ref [frame_count] [x] [y]<=0F)
			    	{myColor = Color.black ; }
				else{
					int c = (int)(local_matrix_ref [frame_count] [x] [y] *coefficient);
					if (c<255)
				    {myColor = new Color(c,c,c);}
					else
					{myColor = Color.white;}
				}
				localMatrix[x][y]=myColor;
		}}
		return localMatrix;
	}			
	
	Decoder (float [][][] variableMatrix, String decoderName){
		this.variableMatrix = variableMatrix;
		this.decoderName = decoderName;
		}
	public Color[][][] giveBackColorMatrix (){return exportMatrix;}
	
	public void noThreadRun(){
		for (int count=0;count<1000;count++){
		exportMatrix [count] = decode2(variableMatrix, count);
		}}
	
	@Override
	public void run(){
		for (int count=0;count<1000;count++){
			exportMatrix [count] = decode2(variableMatrix, count);
			}	
		}
	
}
