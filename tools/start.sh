#!/bin/bash
# The start command: builds the app and the driver, then runs the driver (src/test/java/.../start/Main)
# with standard input attached, so the end of the input ends the run as `quit` does.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile >&2
# apart: the property would also empty the build's own copy of the AARs
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DexcludeTypes=aar >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/test-libs:target/classes:$(cat target/cp.txt)" gameplay.casinomobile.start.Main
