/*
 * Exercises the domain value objects: object references made of component, type and object oids
 * and the value objects that carry them, oid-based equality of type and category objects, role
 * types whose inverse depends on being bidirectional, nested published events, search criteria,
 * dated index values and an application context's custom properties. Each test sets values and
 * reads them back through the public accessors and fields.
 */
package za.co.garvevan.common.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

import za.co.garvevan.common.enums.DeliveryCriteriaEnum;

public class ValueObjectTest {

    /** A value object as a component defines one. */
    private static class PartyVO extends BaseWithObjectReferenceVOImpl {
        /**
         * The arguments run object, component, type, while ObjectReference takes component, type,
         * object, so PartyVO(1, 2, 3) matches ObjectReference(2, 3, 1).
         */
        PartyVO(long anObjectOid, long aComponentId, long aTypeOid) {
            super(anObjectOid, aComponentId, aTypeOid);
        }
    }

    @Test
    public void objectReferencesCarryComponentTypeAndObject() {
        ObjectReference reference = new ObjectReference(2, 3, 1);
        assertEquals(new ObjectReference(2, 3, 1), reference);
        // The same three numbers in another order give a different reference.
        assertNotEquals(new ObjectReference(1, 3, 2), reference);
        assertTrue(reference.isComponentOidDefined() && reference.isTypeOidDefined() && reference.isObjectOidDefined());
        // The no-argument constructor leaves all three oids undefined.
        ObjectReference undefined = new ObjectReference();
        assertFalse(undefined.isComponentOidDefined() || undefined.isTypeOidDefined() || undefined.isObjectOidDefined());

        PartyVO party = new PartyVO(1, 2, 3);
        assertEquals(reference, party.getObjectReference());
        assertEquals(1, party.getObjectOid());
        assertEquals(2, party.getComponentOid());
        assertEquals(3, party.getTypeOid());

        CategoryAssociationVO association = new CategoryAssociationVO();
        association.setObjectReference(reference);
        assertEquals(reference, association.getObjectReference());
        assertEquals(1, association.getObjectOid());

        IndexValue categorised = new IndexValue(1.5f);
        categorised.setObjectReference(reference);
        // isOfType compares against the type oid of the attached reference, here 3.
        assertTrue(categorised.isOfType(3));
        assertFalse(categorised.isOfType(2));
    }

    @Test
    public void typesAreEqualByOid() throws Exception {
        TypeVO type = new TypeVO();
        type.setOid(7);
        type.setName("party");
        TypeVO sameOid = new TypeVO();
        sameOid.setOid(7);
        // Equality goes by oid alone; the name set on one side does not matter.
        assertEquals(type, sameOid);
        assertNotEquals(type, new TypeVO());

        RoleTypeVO roleType = new RoleTypeVO(type);
        assertEquals("party", roleType.getName());
        roleType.setInverseRoleTypeOid(9);
        // The inverse oid reads -1 until the role type is bidirectional, yet the value 9 set
        // earlier is kept and shows once it is.
        assertEquals(-1, roleType.getInverseRoleTypeOid());
        roleType.setIsBiDirectional(true);
        assertEquals(9, roleType.getInverseRoleTypeOid());

        RelationshipTypeVO relationshipType = new RelationshipTypeVO();
        // Set through the bean write method found by introspection, so the property must be
        // reachable under exactly this name with a long argument.
        new PropertyDescriptor("rightTypeRelationshipOid", RelationshipTypeVO.class).getWriteMethod().invoke(relationshipType, 8L);
        assertEquals(8, relationshipType.getRightTypeRelationshipOid());

        CategoryVO category = new CategoryVO();
        category.setOid(4);
        CategoryVO other = new CategoryVO();
        other.setOid(4);
        other.setName("other name");
        assertEquals(category, other);
        // Equal categories collapse to one set entry, so hashCode also follows the oid.
        assertEquals(1, new HashSet(Arrays.asList(category, other)).size());
        other.setOid(5);
        assertNotEquals(category, other);
    }

    @Test
    public void eventsCriteriaIndexValuesAndContextsKeepWhatIsSet() {
        PublishedEventDO events = new PublishedEventDO("all", "owner");
        PublishedEventDO created = new PublishedEventDO("created", "party");
        // Adding maps the child's name to its second constructor value in the parent's eventSet
        // and leaves the child's own set empty; removing takes that entry out again.
        events.addEvent(created);
        assertEquals("party", events.eventSet.get("created"));
        assertTrue(created.eventSet.isEmpty());
        events.removeEvent(created);
        assertTrue(events.eventSet.isEmpty());

        SearchCriteriaDO criteria = new SearchCriteriaDO();
        criteria.setDeliveryCriteria(DeliveryCriteriaEnum.REASON1);
        assertSame(DeliveryCriteriaEnum.REASON1, criteria.getDeliveryCriteria());
        criteria.setDeliveryCriteria(null);
        assertNull(criteria.getDeliveryCriteria());

        Date start = new Date(1000);
        Date end = new Date(2000);
        IndexValue index = new IndexValue(1f);
        index.setIndexValue(2.5f, start, end);
        // The three-argument setter replaces the value and both dates; the two-argument one sets
        // the value and the start date.
        assertEquals(new IndexValue(2.5f, start, end), index);
        assertEquals(end, index.endDate);
        index.setIndexValue(3f, end);
        assertEquals(3f, index.theValue, 0f);
        assertEquals(end, index.startDate);

        ApplicationContext context = new ApplicationContext();
        context.setCustomProperty("channel", "web");
        assertEquals("web", context.getCustomProperty("channel"));
        assertTrue(context.getCustomPropertyNames().contains("channel"));
        context.removeCustomProperty("channel");
        assertNull(context.getCustomProperty("channel"));
        // A new context already holds a TimeDuration as its period of interest.
        assertTrue(context.getPeriodOfInterest() instanceof TimeDuration);
    }
}
