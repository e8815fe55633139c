/*
 * Encodes one Request into Avro binary bytes. Meta and each Number become GenericRecords built
 * with the Meta and Number schemas from SchemaManager. These go into a record built with the
 * Request schema, which a GenericDatumWriter writes through a binary encoder into a byte array.
 * Null string fields and a null meta are left unset. An IOException becomes a RuntimeException.
 */
package com.talrolin.ng.domain.v1.serializer.avro;

import com.talrolin.ng.common.avro.SchemaManager;
import com.talrolin.ng.domain.v1.Meta;
import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.EncoderFactory;

public class AvroWriter {

  private Request req;

  public AvroWriter(Request req) {
    this.req = req;
  }

  private GenericRecord buildMeta() {
    Schema schema = SchemaManager.INSTANCE.get(SchemaManager.META_SCHEMA);
    GenericRecord record = new GenericData.Record(schema);

    Meta meta = req.meta;

    record.put("ts", meta.ts);

    // An unset field stays null in the record, so writing succeeds only if the schema allows null
    // for it.
    if (meta.ng != null) {
      record.put("ng", meta.ng);
    }

    if (meta.ngId != null) {
      record.put("ngId", meta.ngId);
    }

    if (meta.txnId != null) {
      record.put("txnId", meta.txnId);
    }

    if (meta.gameId != null) {
      record.put("gameId", meta.gameId);
    }

    if (meta.tableName != null) {
      record.put("tableName", meta.tableName);
    }

    record.put("totalBits", meta.totalBits);
    record.put("log",meta.log);

    return record;
  }

  private List<GenericRecord> buildNumbers() {
    List<GenericRecord> records = new ArrayList<GenericRecord>();

    Schema schema = SchemaManager.INSTANCE.get(SchemaManager.NUMBER_SCHEMA);

    // Requires req.numbers to be non-null; the record list keeps the array's order.
    for (Number n : req.numbers) {
      GenericRecord record = new GenericData.Record(schema);
      record.put("max", n.max);
      record.put("bits", n.bits);
      record.put("value", n.value);

      records.add(record);
    }

    return records;
  }

  public byte[] toByteArray() {
    try {
      Schema schema = SchemaManager.INSTANCE.get(SchemaManager.REQUEST_SCHEMA);
      GenericRecord record = new GenericData.Record(schema);

      // With no meta, the field stays null, which the Request schema must accept for the write to
      // succeed.
      if (req.meta != null) {
        record.put("meta", buildMeta());
      }

      record.put("numbers", buildNumbers());

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);

      DatumWriter<GenericRecord> writer = new GenericDatumWriter<GenericRecord>(schema);

      writer.write(record, encoder);

      // The binary encoder buffers its output, so without this flush the returned array could be
      // missing bytes.
      encoder.flush();
      // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
      // bytes.
      out.close();

      return out.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

}
