package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ResourceBundle;

import org.junit.Test;

public class MessagesTest {
	@Test
	public void everyKeyTheCodeLoadsHasItsText() throws Exception {
		ResourceBundle bundle = ResourceBundle.getBundle(InternalResource.BundleName);
		for (Field field : InternalResource.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
					&& !field.getName().equals("BundleName")) {
				String key = (String) field.get(null);
				assertTrue(key, bundle.containsKey(key) && !bundle.getString(key).isEmpty());
			}
		}
		assertEquals("fileType\n" + bundle.getString("Global_ArgumentNull"),
				InternalResource.loadString(" fileType ", "Global_ArgumentNull", InternalResource.BundleName));
		assertEquals("", InternalResource.loadString(null, "No_Such_Key", InternalResource.BundleName));
		assertEquals(bundle.getString("String_TIF"), FileType.TIF.getTitle());
	}
}
