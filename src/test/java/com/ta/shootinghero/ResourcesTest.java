/*
 * Checks through reflection that every constant in R's drawable, raw and string classes names a
 * packaged resource whose type matches the nested class and whose entry name matches the field.
 */
package com.ta.shootinghero;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void everyIdOfRNamesItsOwnPackagedResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.raw.class, R.string.class }) {
			for (Field field : type.getFields()) {
				// The fields are static, so reading them needs no instance.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(field.getName(), res.getResourceEntryName(id));
			}
		}
	}
}
