/*
 * Builds and shows a dialog reporting that the database cannot currently serve the request. The
 * constructor does all the work and the Dismiss button disposes the dialog, so callers only need
 * to construct it.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class SystemError {
	
	JDialog fr = new JDialog();
	JLabel lbtitle = new JLabel();
	JLabel lbcont = new JLabel();
	JButton dis = new JButton();
	Font fnt01 = new Font("Castellar", Font.BOLD, 28);
	Font fnt02 = new Font("Serief", Font.PLAIN, 18);

	public SystemError(){
		fr.setTitle("System Error");
		lbtitle.setText("Database Error!");
		// The HTML body and br tag split the message over two lines inside a single JLabel.
		lbcont.setText("<html><body> Database is Unavailable to Provide Required <br> Service at the Moment. </body></html>");
		dis.setText("Dismiss");

		lbtitle.setFont(fnt01);
		lbcont.setFont(fnt02);
		dis.setFont(fnt02);

		dis.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(final ActionEvent event){
				if (event.getSource() == dis){
					fr.dispose();
				}
			}
		});

		// A null layout means each component's position comes only from its setBounds call.
		fr.setLayout(null);
		fr.setLocation(460, 250);
		fr.setSize(450,200);
		
		lbtitle.setBounds(10,1,400,50);
		lbcont.setBounds(10,25,800,100);
		dis.setBounds(300,100,100,50);
			
		fr.add(lbcont);
		fr.add(lbtitle);
		fr.add(dis);
		
		fr.setVisible(true);
	}
	
	/**
	 * Standalone entry point that only displays the dialog, useful for checking its look.
	 */
	public static void main(final String args[]){
		new SystemError();
	}
	
} // End of Class
