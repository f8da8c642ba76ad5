package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Builds and shows the login window as soon as it is constructed; there is no separate show step.
 */
public class Passcode {
	
	private JFrame fr = new JFrame("Login Interface");
	private JTextField fd1 = new JTextField();
	private JPasswordField psd = new JPasswordField();
	private JLabel lab1 = new JLabel();
	private JLabel lab2 = new JLabel();
	private JLabel lab3 = new JLabel();
	private JButton btn = new JButton();
	private JButton reset = new JButton();
	private JButton cancel = new JButton();
	private JButton ao = new JButton();
    /**
     * The font name is used exactly as written; if no such font is installed, Java falls back to a
     * default face.
     */
    private Font fnt01 = new Font("Arial Rounded MT Bol", Font.BOLD, 28);
	private Font fnt02 = new Font("Arial Rounded MT Bol", Font.PLAIN, 20);
	
	public Passcode(){
		
		// Set parameters for components within the frame
		lab1.setText("Please Fillout All login Info.");
		lab1.setFont(fnt01);
		
		lab2.setText("User Name_");
		lab2.setFont(fnt02);
		
		lab3.setText("Passcode_");
		lab3.setFont(fnt02);
		
		btn.setText("LOGIN");
		btn.setFont(fnt02);
		
		reset.setText("RESET");
		reset.setFont(fnt02);
		
		cancel.setText("Cancel");
		cancel.setFont(fnt02);
		
		ao.setText("Advance Opinions...");
		ao.setFont(fnt02);
		
		btn.addActionListener(new ActionListener(){
			@Override
    		public void actionPerformed(final ActionEvent event){
    			// Compare the text in the textbox and textField when login button
    			// is pressed, include Username and passcode.
    			if (event.getSource() == btn){
    				// The user name text is passed to LoginCheck as typed, with no trimming, so
    				// leading or trailing spaces are kept.
    				String tname = fd1.getText();	// Use inBuilt Method to retrieve text from fd1 
    				// getPassword returns a char array rather than a String, so it is copied into
    				// a String before the check.
    				String tpass = new String(psd.getPassword());	// Special method for Password Fields
    				LoginCheck log = new LoginCheck(tname, tpass);
    				
    				try{
    					if (log.validate()){
    						// The next window is opened before this frame is disposed, so the
    						// application always has a window on screen.
    						new PIC01(tname);
    						fr.dispose();
    					} else{
	    					new PIC02();
	    					// Only the passcode is cleared on a failed check; the user name stays
	    					// so it can be corrected.
	    					psd.setText("");	// Clear the Field when Mismatch has been detected.
	    				}
    				} catch (Exception e){
    					// Any exception from validate, or from opening the next window, is only
    					// printed, and the login window stays open.
    					e.printStackTrace();
    				}
    				
    			}
    		}
		});
		
		// Dispose the frame when the window is closed
		fr.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				// This listener runs as well as the default close operation set below, which exits
				// the whole program.
				fr.dispose();
			}
		});
		
		reset.addActionListener(new ActionListener(){
			@Override
    		public void actionPerformed(ActionEvent e){
    			// Clear the passcode field
    			if (e.getSource() == reset){
    				psd.setText("");
    			}
    		}
		});
		
		cancel.addActionListener(new ActionListener(){
			@Override
    		public void actionPerformed(ActionEvent b){
    			// Close the login window
    			if (b.getSource() == cancel){
    				fr.dispose();
    			}
    		}
		});
		
		ao.addActionListener(new ActionListener(){
			@Override
    		public void actionPerformed(ActionEvent e){
    			if (e.getSource() == ao){
    				// Each press opens a new AdvanceOpinions, so repeated presses can open several
    				// at once.
    				new AdvanceOpinions();
    			}
    		}
		});
		
		// Position and size of each components
		fr.setBounds(400,150,500,300);
		fr.setResizable(false);
		
		lab1.setBounds(20,5,500,50);
		lab2.setBounds(50,60,200,50);fd1.setBounds(175,70,200,30);
		lab3.setBounds(55,110,200,50); psd.setBounds(175,120,200,30);
		btn.setBounds(100,180,100,25);
		reset.setBounds(230,180,100,25);
		cancel.setBounds(360,180,100,25);
		ao.setBounds(160,220,300,25);
		
		// Add the components to the frame
		fr.setLayout(null);
		fr.add(lab1);
		fr.add(lab2);
		fr.add(lab3);
		fr.add(fd1);
		fr.add(psd);
		fr.add(btn);
		fr.add(cancel);
		fr.add(reset);
		fr.add(ao);
		
		
		// Set up the frame
		fr.setVisible(true);
		// This is set after setVisible; closing the login window with the title bar ends the JVM,
		// while LOGIN and Cancel only dispose the frame.
		fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	public static void main(final String args[]){
		try {
		    // If this look and feel cannot be loaded, the failure is only printed and the default
		    // look and feel is kept.
		    UIManager.setLookAndFeel( "javax.swing.plaf.nimbus.NimbusLookAndFeel");
		}
		catch (ClassNotFoundException e) { e.printStackTrace(); }
		catch (InstantiationException e) { e.printStackTrace(); }
		catch (IllegalAccessException e) { e.printStackTrace(); }
		catch (UnsupportedLookAndFeelException e) { e.printStackTrace(); }

		new Passcode();
	}

} // End of Class
