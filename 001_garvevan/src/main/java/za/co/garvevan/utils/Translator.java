/*
 * Converts objects to and from XML text with Castor; both methods are static synchronized, so they
 * lock on the Translator class and only one marshal or unmarshal runs at a time.
 */
package za.co.garvevan.utils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class Translator
{

	private Translator(){}
	/**
	 * Marshalls an object into a string
	 * 
	 */
	public static synchronized String marshall(Object input)
			throws MarshalException, ValidationException
	{
		try
		{

			StringWriter writer = new StringWriter();
			Marshaller marshaller = new Marshaller(writer);
			marshaller.marshal(input);
			return writer.toString();
		} catch (IOException ioe)
		{
			// The IOException is wrapped unchecked with only its message, so its stack trace is
			// lost.
			throw new RuntimeException(ioe.getMessage());
		}

	}

	public static synchronized Object unmarshall(Class start, String xml)
			throws MarshalException, ValidationException
	{
			StringReader reader = new StringReader(xml);
			return Unmarshaller.unmarshal(start, reader);
	}

}
