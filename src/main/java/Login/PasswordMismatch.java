/*
 * Builds and shows a dialog warning that the confirming passcode differs from the new passcode.
 * Everything happens in the constructor, and the Dismiss button disposes the dialog, so callers
 * just construct an instance.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class PasswordMismatch {
	
	JDialog fr = new JDialog();
	JLabel lbtitle = new JLabel();
	JLabel lbcont = new JLabel();
	JButton dis = new JButton();
	Font fnt01 = new Font("Castellar", Font.BOLD, 28);
	Font fnt02 = new Font("Serief", Font.PLAIN, 18);
	
	public PasswordMismatch(){
		fr.setTitle("Password Mismatch");
		lbtitle.setText("Password Mismatch!");
		// The HTML wrapper lets the label break the message over two lines at the br tag, which a
		// plain JLabel text cannot do.
		lbcont.setText("<html><body> Please check so that your confirming passcode <br> is same as the new passcode. </body></html>");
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
		
		// With a null layout, components show only where the setBounds calls below place them.
		fr.setLayout(null);
		fr.setLocation(460, 250);
		fr.setSize(450,200);
		
		lbtitle.setBounds(10,1,400,50);
		lbcont.setBounds(10,25,800,100);
		dis.setBounds(300,100,100,50);
			
		fr.add(lbcont);
		fr.add(lbtitle);
		fr.add(dis);
		
		// The dialog is shown last, after all components are added, so it first appears fully
		// built.
		fr.setVisible(true);
	}
	
	public static void main(final String args[]){
		new PasswordMismatch();
	}
	
} // End of Class
