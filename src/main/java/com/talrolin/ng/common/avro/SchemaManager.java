/*
 * Loads Avro schemas once into a singleton map keyed by name. The constructor reads
 * "avro-schema.properties" from the context class loader, where each non-blank, non-"#" line is
 * "name=path". It then parses the Meta, Number and Request schemas from the classpath resources
 * those paths name. Any IOException becomes a RuntimeException, so a failure here fails creation
 * of INSTANCE.
 */
package com.talrolin.ng.common.avro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.commons.lang.StringUtils;

public class SchemaManager {

  public static final String REQUEST_SCHEMA = "Request";
  public static final String META_SCHEMA = "Meta";
  public static final String NUMBER_SCHEMA = "Number";

  /**
   * Built eagerly at class load, so every schema is loaded before get is first called.
   */
  public static final SchemaManager INSTANCE = new SchemaManager();

  private Map<String, Schema> m_schemas = new HashMap<String, Schema>();

  private SchemaManager() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      Map<String, SchemaProperty> props;
      try (BufferedReader reader =
          new BufferedReader(new InputStreamReader(classLoader.getResourceAsStream("avro-schema.properties")))) {
        props = parse(reader);
      }

      // If any of the three names is absent from the file, props.get returns null and load fails
      // on the null property.
      load(props.get(META_SCHEMA));
      load(props.get(NUMBER_SCHEMA));
      load(props.get(REQUEST_SCHEMA));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private Map<String, SchemaProperty> parse(BufferedReader reader) throws IOException {
    Map<String, SchemaProperty> map = new HashMap<String, SchemaManager.SchemaProperty>();

    String line;
    while ((line = reader.readLine()) != null) {
      if (StringUtils.isBlank(line) || line.trim().startsWith("#")) {
        continue;
      }

      SchemaProperty prop = new SchemaProperty(line);
      // A repeated name replaces the earlier line.
      map.put(prop.m_name, prop);
    }

    return map;
  }

  private void load(SchemaProperty prop) throws IOException {
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    // Each schema is parsed with its own fresh Parser.
    Schema.Parser parser = new Schema.Parser();

    try (InputStream inputStream = classLoader.getResourceAsStream(prop.m_path)) {
      m_schemas.put(prop.m_name, parser.parse(inputStream));
    }
  }

  public Schema get(String name) {
    // Returns null for a name that was not loaded.
    return m_schemas.get(name);
  }

  private class SchemaProperty {
    public final String m_name;
    public final String m_path;

    public SchemaProperty(String line) {
      // Splits at the first '=', e.g. "Request = a/req.avsc" gives name "Request" and path
      // "a/req.avsc"; later '=' characters stay in the path.
      int index = line.indexOf('=');
      if (index == -1) {
        throw new RuntimeException("Invalid property format.");
      }

      m_name = line.substring(0, index).trim();
      m_path = line.substring(index + 1).trim();
    }

  }

}
