/*
 * Shows a maximized tabbed window whose menu items load two series of frames from directories the
 * user picks and pass the decoded data to the tabs. Each series has 1000 binary files; each file's
 * floats are decoded and reshaped into a 32x32 grid in `matrix_lists` or `matrix_lists2`. The
 * first series goes to the File System, Graph and Matrix tabs. The Comparision tab gets both
 * series only after `read1` and `read2` are both set, so it can be reached from either menu item,
 * in either order.
 */
package my;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

public class GUI_Linux {

	/**
	 * Set once a series has loaded; both must be true before the comparison tab is fed.
	 */
	boolean read1 = false;
	boolean read2 = false;

	/**
	 * Picks the path separator from the "os.name" property; a name with none of the checked
	 * substrings leaves it null.
	 */
	private String OS_slash ()
	{
	    String OS = System.getProperty("os.name").toLowerCase();
		String slash = null;
		if (OS.indexOf("win") >= 0) {
			slash = Character.toString ('\\');

		} else if ((OS.indexOf("nix") >= 0)|| (OS.indexOf("nux") >= 0)||(OS.indexOf("aix") > 0)) {
			slash = Character.toString ('/');
		}
		return slash;}
	
	/**
	 * One static chooser shared by every `path` call, so it keeps the last directory between
	 * dialogs.
	 */
	static JFileChooser chooser = new JFileChooser();
	
	private JFrame frame;
	float[][][] matrix_lists =  new float[1000][32][32];
	float[][][] matrix_lists2 =  new float[1000][32][32];
	
	
	/**
	 * Asks for a directory with `nazwa` as the approve-button text and returns its absolute path;
	 * any result other than approve returns null, which the menu handlers treat as cancel.
	 */
	public static String path(String nazwa)
	{String path_to_directory = null;
	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	int returnVal = chooser.showDialog( chooser, nazwa);
	
	if( returnVal == JFileChooser.APPROVE_OPTION )
	{
	    path_to_directory = chooser.getSelectedFile().getAbsolutePath();
	
	}
	else{
		path_to_directory = null; }
	
    return path_to_directory;
	}
	
	private void read_file(String path_to_directory)
	{
	int frame;
	int x;
	int y;
	BinaryFile bf = new BinaryFile ();
	// Flat buffer: 1024 floats per frame, one row per file.
	float[][] matryca =  new float[1000][1024];
	
	for (frame = 0; frame<1000; frame++){
		
		String file_name = My_other_functions.give_name("ramka", frame, 3, ".bin");
		// Each file must hold at least 4096 bytes (1024 floats x 4 bytes); a shorter array makes
		// the copy below throw an index exception.
		byte[] bytes = bf.read(path_to_directory + OS_slash() +file_name);
	for (x=0;x<1024;x++){
		byte[] a = new byte[4];
        a[0] = bytes[x*4];
        a[1] = bytes[x*4 + 1];
        a[2] = bytes[x*4 + 2];
        a[3] = bytes[x*4 + 3];
        
        // Bytes are read as little-endian IEEE floats; float x starts at byte offset 4*x.
        matryca [frame][x] = ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN).getFloat();
		}
}
	 for (frame = 0; frame<1000; frame++){
			for (x=0;x<32;x++){
				for (y=0;y<32;y++){
					// Row-major reshape: flat index 33 = 1*32+1 lands in cell [1][1].
					matrix_lists [frame][x][y] = matryca [frame] [ x*32+y];
				
					}
				}
	 }
	}
	
	/**
	 * Same decoding as `read_file`, but it fills the second series array.
	 */
	private void read_file2(String path_to_directory)
	{
	int frame;
	int x;
	int y;
	BinaryFile bf = new BinaryFile ();
	float[][] matryca =  new float[1000][1024];
	
	for (frame = 0; frame<1000; frame++){
		
		String file_name = My_other_functions.give_name("ramka", frame , 3, ".bin");
		byte[] bytes = bf.read(path_to_directory + OS_slash() +file_name);
	for (x=0;x<1024;x++){
		byte[] a = new byte[4];
        a[0] = bytes[x*4];
        a[1] = bytes[x*4 + 1];
        a[2] = bytes[x*4 + 2];
        a[3] = bytes[x*4 + 3];
        
        matryca [frame][x] = ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN).getFloat();
		}
}
	 for (frame = 0; frame<1000; frame++){
			for (x=0;x<32;x++){
				for (y=0;y<32;y++){
					matrix_lists2 [frame][x][y] = matryca [frame] [ x*32+y];
				
					}
				}
	 }
	}

	public static void main(String[] args) {
		// Builds the window on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					GUI_Linux window = new GUI_Linux();
					window.frame.setVisible(true);
					window.frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	public GUI_Linux() {
		initialize();
	}

	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 553, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		frame.getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
	
		
		// The tab fields are set in their declarations, which run before the constructor body, so
		// they already exist here.
		tabbedPane.addTab("Manual", TabM);
		tabbedPane.addTab("File System", TabF);
		tabbedPane.addTab("Graph", TabG);
		tabbedPane.addTab("Matrix", TabX);
		tabbedPane.addTab("Comparision", TabC);
		tabbedPane.setEnabledAt(4, true);

		frame.setJMenuBar(menuBar);

		mntmReadFiles.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				String path_to_directory = path("First series of files");
				if (path_to_directory == null)
				{return;}
				read_file(path_to_directory);
				read1 = true;
				TabF.importArray(matrix_lists);
				TabG.importArray(matrix_lists);
				TabX.importArray(matrix_lists);
				// The save-location dialog opens only when both series are loaded; a null result
				// is passed on unchanged.
				if (read1 && read2)
				{TabC.importArray(matrix_lists, matrix_lists2, path("Where save images"));}
			}
		});
		menuBar.add(mntmReadFiles);


		mntmReadFiles2.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				String path_to_directory = path("Second series of files");
				if (path_to_directory == null)
				{return;}
				read_file2(path_to_directory);
				read2 = true;
				// Loading the second series updates only the comparison tab.
				if (read1 && read2)
				{TabC.importArray(matrix_lists, matrix_lists2, path("Where save images"));}
				
			}
		});
		menuBar.add(mntmReadFiles2);
	}

	public TabManual TabM = new TabManual ();
	public TabFile TabF = new TabFile (); 
	public TabGraph TabG = new TabGraph ();
	public TabMatrix TabX = new TabMatrix ();
	public TabCompare TabC = new TabCompare ();
	
	private final JMenuBar menuBar = new JMenuBar();
	private final JMenuItem mntmReadFiles = new JMenuItem("Read Files");


	private final JMenuItem mntmReadFiles2= new JMenuItem("ReadFiles2");

	}
