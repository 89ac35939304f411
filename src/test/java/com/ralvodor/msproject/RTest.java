/*
 * Checks the generated resource ids: each AdsAttrs offset must pick out its matching attr id, and
 * every id outside styleable must be unique, lie in package 0x7f and share one type byte with the
 * rest of its class.
 */
package com.ralvodor.msproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void adsAttrsOffsetsGiveTheirAttrs() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void idsAreUniqueInPackage0x7fWithOneTypeByteAClass() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds arrays and index offsets rather than ids, so it is skipped.
            if (type == R.styleable.class) continue;
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " is a duplicate", seen.add(id));
                // The unsigned shift keeps the top byte positive, so 0x7f010002 gives 0x7f.
                assertEquals(name + " is outside package 0x7f", 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, so 0x7f010002 gives 0x01.
                typeBytes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName() + " mixes types", 1, typeBytes.size());
        }
    }
}
