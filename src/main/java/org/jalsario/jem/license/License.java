package org.jalsario.jem.license;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

/**
 * Plain bean written to and read from XML under the root element "license".
 */
public class License implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String module;
	private String subject;
	private String email;
	private String issuedate;
	private String expiredate;
	private int maxnodes;

	/**
	 * @return the maxnodes
	 */
	public int getMaxnodes() {
		return maxnodes;
	}

	/**
	 * @param maxNodes the maxnodes to set
	 */
	public void setMaxnodes(int maxNodes) {
		this.maxnodes = maxNodes;
	}

	/**
	 * @return the module
	 */
	public String getModule() {
		return module;
	}

	/**
	 * @param module the module to set
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the issuedate
	 */
	public String getIssuedate() {
		return issuedate;
	}

	/**
	 * @param issuedate the issuedate to set
	 */
	public void setIssuedate(String issuedate) {
		this.issuedate = issuedate;
	}

	/**
	 * @return the expiredate
	 */
	public String getExpiredate() {
		return expiredate;
	}

	/**
	 * @param expiredate the expiredate to set
	 */
	public void setExpiredate(String expiredate) {
		this.expiredate = expiredate;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		String resp = "Jem License: [";
		resp += "Module=" + getModule() + ", ";
		resp += "Subject=" + getSubject() + ", ";
		resp += "Email=" + getEmail() + ", ";
		resp += "Issue date=" + getIssuedate() + ", ";
		resp += "Expire date=" + getExpiredate() + ", ";
		resp += "Max nodes=" + getMaxnodes();
		resp += "]";
		return resp;
	}
	
	/**
	 * Returns the object from XML text;
	 * 
	 * @param text XML text of the license
	 * @return the license
	 * @throws Exception if the XML does not represent a license
	 */
	public static License unmarshall(String text) throws Exception{
    	XStream xstream = new XStream();
    	// Starting from NONE means only null, primitives, License and String can be read. Any
    	// other type in the XML makes fromXML throw.
    	xstream.addPermission(NoTypePermission.NONE);
    	xstream.addPermission(NullPermission.NULL);
    	xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
    	xstream.allowTypes(new Class[]{License.class, String.class});
    	// This alias must match the one used in marshall so that written licenses can be read
    	// back.
    	xstream.alias("license", License.class);
    	// Fields absent from the XML keep Java defaults: null for the strings and 0 for maxnodes.
    	Object obj = xstream.fromXML(text);
    	// Any root object that is not a License is reported as an exception, never returned.
    	if (obj instanceof License){
    		return (License)obj;
    		
    	} else {
        	throw new Exception("Licence umarshall exception.");
    	}
	}
	
	/**
	 * Returns the XML object for license object;
	 * 
	 * @param license license to marshall
	 * @return the XML string
	 */
	public static String marshall(License license) {
    	// No type permissions are set because this instance only writes XML. The alias gives the
    	// root element the same name that unmarshall expects.
    	XStream xstream = new XStream();
    	xstream.alias("license", License.class);
     	return xstream.toXML(license);
	}

}
