#!/usr/bin/env bash
# Builds the library (which makes the stand-in's throwaway keystore), starts the stand-in number
# service of stubs/, runs the example against it over HTTPS and stops the stand-in by its pid.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
  -DincludeScope=runtime -DoutputDirectory=target/lib
keystore="-Djavax.net.ssl.keyStore=target/standin-keystore.p12 -Djavax.net.ssl.keyStorePassword=changeit"
truststore="-Djavax.net.ssl.trustStore=target/standin-keystore.p12 -Djavax.net.ssl.trustStorePassword=changeit"
run=(java -cp "target/classes:target/lib/*" -Dmitatia.config=stubs/example.properties)
"${run[@]}" $keystore com.talrolin.ng.stub.NumberServiceStandIn &
pid=$!
trap 'kill $pid' EXIT
for i in $(seq 50); do (: </dev/tcp/127.0.0.1/18443) 2>/dev/null && break; sleep 0.2; done
"${run[@]}" $truststore example/NumberServiceExample.java
