package unnamed;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the models the server sends as JSON. Each public field is read from the key of its own
 * name; a missing or null key keeps the field's default. A model field is a JSON object, a list or
 * String[] an array (a list's element type is its type argument).
 */
public class JsonModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Fills this object from a reply text; a text that is no JSON object throws. */
	public final void parse(String json) throws JSONException {
		if (json == null)
			throw new JSONException("Empty reply");
		fill(new JSONObject(json));
	}

	public final JsonModel fill(JSONObject o) throws JSONException {
		// getFields() returns the public fields only, inherited ones included.
		for (Field f : getClass().getFields()) {
			int m = f.getModifiers();
			// isNull() is true for both a missing key and JSON null, so either one keeps the
			// field's default.
			if (Modifier.isStatic(m) || Modifier.isFinal(m) || o.isNull(f.getName()))
				continue;
			try {
				f.set(this, value(f.getType(), f.getGenericType(), o.get(f.getName())));
			} catch (JSONException e) {
				// A JSONException from a nested model passes through with its own message.
				throw e;
			} catch (Exception e) {
				// Cast, parse and reflection failures are all reported as JSONException, naming
				// the field and the class.
				throw new JSONException("Bad value for \"" + f.getName() + "\" in " + getClass().getSimpleName() + ": " + e.getMessage());
			}
		}
		return this;
	}

	static Object value(Class<?> type, Type generic, Object v) throws Exception {
		// A string field takes the text of any JSON value, so 5 becomes "5".
		if (type == String.class)
			return v.toString();
		if (type == int.class || type == Integer.class)
			return v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(v.toString());
		if (type == long.class)
			return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
		if (type == double.class)
			return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
		if (type == boolean.class)
			return v instanceof Boolean ? v : "true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString());
		if (type == String[].class || type == ArrayList.class) {
			// A value that is not an array fails this cast and is reported as a bad value.
			JSONArray a = (JSONArray) v;
			// String[] and a raw ArrayList get String elements. An ArrayList<T> converts each
			// element as T.
			Class<?> e = type == String[].class || !(generic instanceof ParameterizedType) ? String.class
					: (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				list.add(value(e, e, a.get(i)));
			return type == ArrayList.class ? list : list.toArray(new String[0]);
		}
		if (JsonModel.class.isAssignableFrom(type))
			return ((JsonModel) type.getDeclaredConstructor().newInstance()).fill((JSONObject) v);
		// Any other field type receives the raw JSON value, and a mismatch fails in f.set.
		return v;
	}
}
